/*
 * Runs when a Lottie load times out. It sets the timeout flag, detaches the failure listener from
 * the fragment's composition task and cancels the animation. It then reports a TimeoutException
 * naming the animation URL.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

class LottieTimeoutRunnable(
    val timeoutFlag: Ref.BooleanRef,
    val fragment: TabsFragment,
    val listener: LottieFailureListerner,
    val animationView: ZLottieAnimationView?,
    val loadedFlag: Ref.BooleanRef,
    val onFailure: (Throwable) -> Unit,
    val animationData: AnimationData
) : Runnable {
    override fun run() {
        timeoutFlag.element = true
        fragment.lottieCompositionTask?.removeFailureListener(listener)
        animationView?.cancelAnimation()
        // If loadedFlag is already true, the timeout only stops the animation and reports no
        // failure.
        if (!loadedFlag.element) {
            onFailure(TimeoutException("Lottie timeout ${animationData.url}"))
        }
    }
}
