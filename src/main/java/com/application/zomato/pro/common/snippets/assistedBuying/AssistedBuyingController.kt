package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.SwitchRunnable
import com.application.zomato.R
import com.application.zomato.language.TaggedClickListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The "buy with help" pill of a plan page, added to [container]: an icon, a title and a subtitle on
 * a rounded background; a tap runs the pill's action while [isClickEnabled].
 */
class AssistedBuyingController(container: ViewGroup) {

    val rootView: View = LayoutInflater.from(container.context).inflate(R.layout.layout_assisted_buying, container, false)
    val iconView: ZIconFontTextView = rootView.findViewById(R.id.assisted_buying_icon)
    val backgroundView: View = rootView.findViewById(R.id.assisted_buying_background)
    val titleTextView: ZTextView = rootView.findViewById(R.id.assisted_buying_title)
    val subtitleTextView: ZTextView = rootView.findViewById(R.id.assisted_buying_subtitle)
    val defaultColor: Int = ResourceUtils.getColor(R.color.sushi_white)
    val startPadding: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val startOffset: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val endPadding: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val verticalPadding: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    var assistedBuyingData: AssistedBuyingData? = null
    var isClickEnabled = true

    init {
        container.addView(rootView)
        rootView.setOnClickListener(TaggedClickListener(this, 3))
        backgroundView.post(SwitchRunnable(3, backgroundView, this))
    }

    /** A rounded background of [color] on [view], edged with [borderColor] when there is one. */
    fun applyBackground(view: View, borderColor: ColorData?, color: Int) {
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat()
            setColor(color)
            AtomicViewUtils.getColorFromData(view.context, borderColor)?.let {
                setStroke(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico), it)
            }
        }
    }

    /** [assistedBuyingData], under the name the plan page's observers set it by. */
    var data: AssistedBuyingData?
        get() = assistedBuyingData
        set(value) {
            assistedBuyingData = value
        }

    /** The pill the icon and texts stand on. */
    val pillView: View
        get() = backgroundView

    /** The view that carries the icon's round background. */
    val iconBackground: View
        get() = iconView

    val titleView: ZTextView
        get() = titleTextView

    val subtitleView: ZTextView
        get() = subtitleTextView

    /** The view the pill is drawn in. */
    val container: View
        get() = rootView

    val iconSize: Int
        get() = iconView.width

    val iconBackgroundSize: Int
        get() = iconBackground.height

    /** The pill's width with its texts shown. */
    val expandedWidth: Int
        get() = pillView.width

    val horizontalOffset: Int
        get() = startOffset

    /** The pill's animation while it runs. */
    var animatorSet: AnimatorSet? = null

    /** Fades the pill in. */
    fun createShowAnimator(): Animator = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f)

    /** Fades the pill's background in as it widens. */
    fun createExpandAnimator(): Animator = ObjectAnimator.ofFloat(pillView, "alpha", 0f, 1f)

    /** Fades the pill's texts in as it widens. */
    fun createExpandTextAnimator(): Animator = ObjectAnimator.ofFloat(titleTextView.parent as View, "alpha", 0f, 1f)
}
