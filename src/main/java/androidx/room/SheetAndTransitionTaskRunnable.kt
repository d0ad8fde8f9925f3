/*
 * Runs one view task chosen by taskId, casting target and argument to the types that arm expects,
 * so a mismatched pair throws ClassCastException. The arms size bottom sheets from a measured view
 * height and restart a brand-referral fragment's value animator after setting new items. They also
 * hide an overlay before a delayed transition and run a callback only while an address-form
 * activity is alive. Any other taskId removes a view from its parent under a slide-from-top
 * transition.
 */
package androidx.room

import android.animation.ValueAnimator
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralAnimatorListener
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.BrandReferralUpdateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SheetAndTransitionTaskRunnable(val taskId: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when(taskId) {
            1 -> {
                target as View
                argument as BottomSheetBookmarkCollectionAction
                var initialHeight = target.height

                // Example: with a 500 px sheet height, a 300 px view is raised to 500 px while a
                // 700 px view stays 700 px. The peek height is 500 px in both cases.
                if (initialHeight <= argument.getBottomSheetHeight()) {
                    // the view is never shorter than the bottom sheet height
                    initialHeight = argument.getBottomSheetHeight()
                }
                // BottomSheetBehavior.from throws unless this parent View carries a
                // BottomSheetBehavior.
                val parent = target.parent as View

                val bottomSheet = BottomSheetBehavior.from(parent)
                bottomSheet.setPeekHeight(argument.getBottomSheetHeight(), false)
                target.layoutParams.height = initialHeight
            }
            2 -> {
                target as BrandReferralFragment
                argument as List<UniversalRvData>

                val DURATION: Long = 1000

                target.adapter?.setItems(argument)

                // The running animation is cancelled before a new animator replaces it, so the old
                // one stops driving the fragment.
                if (target.animator != null) target.animator!!.cancel()
                val screenHeight: Int = ViewUtils.getScreenHeight()
                // Animates from 0 to animationEndValue over one second.
                // BrandReferralUpdateListener receives the screen height along with the fragment.
                target.animator = (ValueAnimator.ofInt(0, target.animationEndValue))
                if (target.animator != null) target.animator!!.setInterpolator(FastOutSlowInInterpolator())
                if (target.animator != null) target.animator!!.addUpdateListener(
                    BrandReferralUpdateListener(
                        screenHeight,
                        target
                    )
                )
                if (target.animator != null) target.animator!!.addListener(
                    BrandReferralAnimatorListener(
                        target
                    )
                )
                if (target.animator != null) target.animator!!.setDuration(DURATION)
                if (target.animator != null) target.animator!!.start()
            }
            7 -> {
                target as View
                argument as UserPreferenceBottomSheetFragment
                // Example: on a 2000 px screen the cap is 1200 px. A 1500 px view is clamped to
                // 1200 px and peeks at 1200 px, while a 1000 px view is left as it is.
                val bottomSheetAvailableHeight = (ViewUtils.getScreenHeight() * 0.6f).toInt()
                if (target.height > bottomSheetAvailableHeight) {
                    val parent = target.parent as View
                    val bottomSheet = BottomSheetBehavior.from(parent)
                    bottomSheet.setPeekHeight(bottomSheetAvailableHeight, false)
                    ViewUtils.setViewHeight(
                        target,
                        bottomSheetAvailableHeight
                    )
                }
            }
            8 -> {
                target as CrystalFragmentV2
                argument as TransitionSet
                val overlayView = target.nitroOverlay
                if (overlayView != null) overlayView.setVisibility(
                    View.GONE
                )
                // The overlay is hidden before this call, so that change is not animated. Only
                // later changes inside containerLayout run through the transition set.
                TransitionManager.beginDelayedTransition(target.containerLayout, argument)
            }
            9 -> {
                target as AddressFormActivity
                argument as Function0<Unit>
                // argument runs only if the activity is neither finishing nor destroyed; otherwise
                // it is dropped.
                val activity = target.takeIf { !it.isFinishing && !it.isDestroyed }
                activity?.let {
                    argument.invoke()
                }
            }
            else -> {
                target as ViewGroup
                argument as View
                // Starting the transition before removeView lets the removal animate as a slide
                // toward the top.
                androidx.transition.TransitionManager.beginDelayedTransition(target, Slide(Gravity.TOP));
                target.removeView(argument);
            }
        }
    }
}
