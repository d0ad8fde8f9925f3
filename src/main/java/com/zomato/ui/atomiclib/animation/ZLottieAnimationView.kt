package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A Lottie view that can tell when its animation has loaded ([setOnLoadListener]).
 */
open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.lottieAnimationViewStyle,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** Plays the animation from its start. */
    fun play() {
        progress = 0f
        playAnimation()
    }

    /** [listener] runs each time a composition is loaded into the view. */
    fun setOnLoadListener(listener: () -> Unit) {
        addLottieOnCompositionLoadedListener { listener() }
    }
}
