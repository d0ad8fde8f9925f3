package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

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

    /**
     * Loads and plays the animation at the url of [data], repeating as it says; without a url any
     * running animation stops.
     */
    fun setAnimationData(data: AnimationData?) {
        val url = data?.url
        if (data == null || url.isNullOrBlank()) {
            cancelAnimation()
            return
        }
        setAnimationFromUrl(url)
        repeatCount = data.repeatCountValue
        playAnimation()
    }

    /** [listener] runs each time a composition is loaded into the view. */
    fun setOnLoadListener(listener: () -> Unit) {
        addLottieOnCompositionLoadedListener { listener() }
    }

    companion object {
        /** The static form with a trailing defaults mask. */
        @JvmStatic
        fun setAnimationData(view: ZLottieAnimationView, data: AnimationData?, @Suppress("UNUSED_PARAMETER") mask: Int) =
            view.setAnimationData(data)
    }
}
