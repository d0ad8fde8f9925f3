/*
 * Runs one UI step chosen by an integer task id, after casting the untyped target and argument to
 * the types that id expects. Id 3 passes stepper data to a toolbar's timeline stepper. Id 9 sizes
 * a bottom sheet and its image from a fraction of the screen height. Every other id starts a
 * 200L-duration animator on an offer snippet view holder. The caller must pair each id with
 * matching target and argument types, or run throws ClassCastException.
 */
package androidx.camera.camera2.internal

import android.animation.Animator
import android.view.View
import android.view.ViewParent
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import com.application.zomato.faq.views.GenericFaqToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneBottomSheetCallback
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.crystal.view.OfferSnippetAnimatorListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetViewHolder as CrystalOfferSnippetVH
import com.zomato.ui.lib.utils.AnimationHelper

class TargetArgumentRunnable(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        // The else branch takes every id other than 3 and 9, so an unexpected id still casts its
        // target to the snippet view holder.
        when (taskId) {
            3 -> {
                val obj: GenericFaqToolbar = target as GenericFaqToolbar;
                obj.timelineStepper.setData(argument as ZTimelineProgressStepperData)
            }

            9 -> {
                val obj: OrderForSomeOneFragment = target as OrderForSomeOneFragment;
                val bottomsheetImageFull: View = argument as View;
                val screenHeight = ViewUtils.getScreenHeight().toFloat()
                // For example, a 2000 px screen with a fraction of 0.45 gives 900.0, which toInt
                // turns into a 900 px peek height.
                val peekHeightValue = screenHeight * obj.peekHeightFraction
                val parent: ViewParent? = bottomsheetImageFull.parent;
                // BottomSheetBehavior.from needs a View, so a parent that is not a View leaves
                // behavior null and skips the sheet setup.
                val parentView = if (parent is View) parent else null
                val behavior = if (parentView != null) {
                    BottomSheetBehavior.from(parentView)
                } else {
                    null
                }
                if (behavior != null) {
                    // Passing false applies the new peek height without animating to it.
                    behavior.setPeekHeight(peekHeightValue.toInt(), false)
                    behavior.isHideable = true
                    behavior.addBottomSheetCallback(
                        OrderForSomeOneBottomSheetCallback(
                            obj,
                        )
                    )
                }
                // This runs even when no behavior was found, so the image always takes the peek
                // height.
                ViewUtils.setViewHeight(bottomsheetImageFull, peekHeightValue.toInt())
            }

            else -> {
                val obj: CrystalOfferSnippetVH = target as CrystalOfferSnippetVH;
                // A null argument is allowed and reaches the listener as a null runnable.
                val runnable: Runnable? = argument as Runnable?;
                AnimationHelper(null)
                val listener = OfferSnippetAnimatorListener(obj, runnable)
                val anim: Animator = AnimatorUtil.createViewAnimator(obj, 200L, 1.0f, 0.0f)
                anim.addListener(listener);
                // The interpolator is set before start so that it governs the whole run.
                anim.interpolator = AccelerateInterpolator();
                anim.start()
            }
        }
    }
}
