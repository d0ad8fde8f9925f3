package com.zomato.dining.maps.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The loader over the top of the dining map: a small looping animation while the map loads. */
class MapsTopLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val lottieView: ZLottieAnimationView = ZLottieAnimationView(context).apply {
        val size = (40 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(size, size)
    }

    init {
        addView(lottieView)
        layoutParams = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
