package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView

/** The popup shown when gold unlocks on the menu; a dismissal without an action taken goes to [interaction]. */
class GoldUnlockPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onDismissed()
    }

    var interaction: Interaction? = null

    /** Whether the popup's action was already taken. */
    var isActionTaken: Boolean = false

    val animationView: LottieAnimationView = LottieAnimationView(context).also { addView(it) }
}
