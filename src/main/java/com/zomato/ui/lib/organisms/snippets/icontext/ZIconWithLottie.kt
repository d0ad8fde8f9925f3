package com.zomato.ui.lib.organisms.snippets.icontext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * An icon that toggles between its unselected and selected icon; when it becomes selected with
 * animation and has an animation, the animation plays over it.
 */
class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView = ZIconFontTextView(context).also { addView(it) }
    private val lottieView = ZLottieAnimationView(context).also { it.visibility = View.GONE; addView(it) }

    private var data: ZIconWithLottieData? = null

    fun setData(data: ZIconWithLottieData?) {
        this.data = data
        setSelectedState(false, false)
    }

    fun setSelectedState(selected: Boolean, shouldAnimate: Boolean) {
        val icon = if (selected) data?.selectedIcon else data?.unselectedIcon
        AtomicViewUtils.setIconData(iconView, icon)
        val url = data?.animationData?.url
        if (selected && shouldAnimate && !url.isNullOrEmpty()) {
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimationFromUrl(url)
            lottieView.playAnimation()
        } else {
            lottieView.visibility = View.GONE
        }
    }
}

/** The icons of a [ZIconWithLottie] and the animation it plays when selected. */
data class ZIconWithLottieData(
    @Expose @SerializedName("unselected_icon") val unselectedIcon: IconData? = null,
    @Expose @SerializedName("selected_icon") val selectedIcon: IconData? = null,
    @Expose @SerializedName("animation") var animationData: AnimationData? = null,
    @Expose @SerializedName("button_state_on") val buttonStateON: ButtonState? = null
) : Serializable {

    /** How the button looks in one of its states. */
    data class ButtonState(
        @Expose @SerializedName("icon") val icon: IconData? = null
    ) : Serializable
}
