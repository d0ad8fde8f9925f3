/*
 * Handles Lottie results for two targets chosen by type: 0 treats the result as a load failure for
 * a TabsFragment, and any other value treats it as a composition to show on a
 * ZLottieAnimationView.
 */
package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import java.util.concurrent.CancellationException

class LottieResultListener(private val target: Any, private val type: Int) : LottieListener<Any> {
    override fun onResult(result: Any) {

        when(type) {
            0 -> {
                val tabsFragment = target as TabsFragment
                val it = result as Throwable
                // Cancellations are not logged, but the tab state is still reset.
                if (it !is CancellationException) {
                    CrashLogger.logException(it)
                }
                tabsFragment. resetTabsState()
            }
            else -> {
                val view = target as ZLottieAnimationView
                val result = result as LottieComposition

                view.setComposition(result)
            }
        }

    }
}
