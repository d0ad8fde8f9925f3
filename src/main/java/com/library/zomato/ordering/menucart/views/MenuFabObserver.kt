/*
 * Observes menu fragment LiveData, and kind selects the behaviour. Kind 0 styles the menu FAB from
 * the emitted button data. It picks between the V2 FAB and the two classic FAB views using the
 * view model flag, shows or hides the snackbar shadow to match, and posts a delayed runnable. Any
 * other kind vibrates the device once for 500 ms, but only while the fragment's activity is alive.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View

import androidx.lifecycle.Observer

import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.zomato.commons.logging.CrashLogger

class MenuFabObserver(val fragment: MenuFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fabButtonData = t as MenuFabButtonData?
                if (fragment.viewModel?.shouldShowFabV2() == true) {
                    MenuFragment.setupFabStyleLambdaV2(fabButtonData).invoke(fragment.menuFabV2)
                    fragment.snackbarShadowView.visibility = View.GONE
                } else {
                    val fabStyleLambda: (MenuFab) -> Unit = MenuFragment.setupFabStyleLambda(fabButtonData, fragment)
                    fabStyleLambda.invoke(fragment.menuFab)
                    // One lambda styles both classic FAB views, so they show the same button data.
                    fabStyleLambda.invoke(fragment.menuFabIfPositioned)
                    fragment.snackbarShadowView.visibility = View.VISIBLE
                }

                // Posted one second later; when the fragment's handler is null, nothing is posted.
                fragment.handler?.postDelayed(androidx.appcompat.app.ScreenStepRunnable(fragment, 12), 1000)
            }
            else -> {
                val config = t as String?


                if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                    try {
                        fragment.context?.getSystemService(Context.VIBRATOR_SERVICE)?.let {
                            val vibrator = it as Vibrator
                            // Any running vibration is cancelled first, so the new 500 ms pulse
                            // replaces it instead of overlapping it.
                            vibrator.cancel()
                            // API 26 and later use a one-shot VibrationEffect at default
                            // amplitude; older versions use the plain duration call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(android.os.VibrationEffect.createOneShot(500, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                vibrator.vibrate(500)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashLogger.logException(e)
                    }
                }
            }
        }
    }
}
