package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** Listens to the Lottie playing [animationData] and logs when it starts and when it has finished its plays. */
class AnimationDataListener(private val animationData: AnimationData?) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        AtomicLibInit.log("animation started: ${animationData?.url}")
    }

    override fun onAnimationEnd(animation: Animator) {
        AtomicLibInit.log("animation ended: ${animationData?.url}")
    }
}
