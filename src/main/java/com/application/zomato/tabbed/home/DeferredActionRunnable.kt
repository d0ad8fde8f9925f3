/*
 * Runs one of two deferred UI actions chosen by mode. Mode 0 selects a home tab through the
 * activity's view model. Any other mode resizes a view to targetValue with a 150 ms height
 * animation and passes the new height to a customization fragment as its peek height. The casts
 * only succeed when targetView and data have the types that mode expects.
 */
package com.application.zomato.tabbed.home

import android.animation.ValueAnimator
import android.view.KeyEvent
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ViewHeightUpdateListener
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.ui.android.utils.ViewUtils

class DeferredActionRunnable(val targetView: KeyEvent.Callback, val targetValue: Int, val data: Any?, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> (targetView as HomeActivity)
                .viewModel.onTabSelected(targetValue, (data as Tab).id)
            else -> {
                (targetView as android.view.View).let { view ->
                    val dbs: BaseMenuCustomizationFragment = (data as MenuCustomizationFragment)
                    // When the height already matches, nothing runs, and the peek height is left
                    // unchanged too.
                    if (view.height != targetValue) {
                        ValueAnimator.ofInt(view.height, targetValue).apply {
                            duration = 150
                            // Animate the view's height
                            addUpdateListener(
                                ViewHeightUpdateListener(view)
                            )
                            start()
                        }
                        // The final height and peek height are set at once, so they do not wait
                        // for the animation to end.
                        ViewUtils.setHeight(view, targetValue)
                        dbs.setPeekHeight(targetValue)
                    }
                }
            }
        }
    }
}
