/*
 * Runs one deferred action, chosen by an integer code, against an untyped target that each branch
 * casts to the one class it expects. Most branches forward to one static helper or one method on
 * that target. The two sheet branches instead compute a height and apply it to views and, for one
 * of them, to the bottom-sheet peek height. The caller must pair each code with a target of the
 * matching class, or the cast throws ClassCastException when the runnable runs.
 */
package androidx.camera.core

import android.os.HandlerThread
import android.view.View
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.utils.LanguageChangeActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterOverlay
import com.facebook.GraphRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldFabView
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselCardView
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView

// Runs one of several posted actions, chosen by [taskType], on the target [taskTarget].
class TargetTaskTypeRunnable(@JvmField val taskTarget: Any?, @JvmField val taskType: Int) : Runnable{
    override fun run() {
        // The field is read once into a local so that every branch casts the same reference.
        val target = taskTarget
        // Any code without its own branch, negative or unknown values included, falls to the else
        // case, which casts the target to MultiAutoCompleteTextView.
        when (taskType) {
            3 -> {
                // The activity that gets finished is the one looked up from this target; a null
                // lookup skips the finish.
                val activity = AtomicViewUtils.getActiveActivity(target as LanguageChangeActivity)
                activity?.finish()
            }
            14 -> {
                (target as CarouselCardView).setPressed(true)
            }
            9 -> {
                (target as Dialog2).dismiss()
            }
            0 -> {
                (target as HandlerThread).quitSafely()
            }
            5 -> {
                com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests.transformGraphRequestAndSendToCAPIGEndPoint(target as GraphRequest)
            }
            4 -> {
                StickyFooterOverlay.runPostedAction(target as StickyFooterOverlay)
            }
            13 -> {
                ZV2ImageTextSnippetType19.runPostedAction(target as ZV2ImageTextSnippetType19)
            }
            12 -> {
                AerobarController.runPostedAction(target as AerobarController)
            }
            11 -> {
                val filterV14Fragment = target as FilterV14Fragment
                // num stays null only when the sheet view is absent, and then the resize below is
                // skipped.
                var num: Int? = null
                // A missing sheet view counts as height 0, so it never exceeds the dialog height.
                val currentHeight: Int = filterV14Fragment.sheetView?.height ?: 0
                // The sheet is clamped to the dialog height: a 1200 px sheet with a 900 px dialog
                // height gives 900, while a 700 px sheet keeps 700.
                if (currentHeight > filterV14Fragment.getDialogHeight()) {
                    num = filterV14Fragment.getDialogHeight()
                } else {
                    val sheetView: View? = filterV14Fragment.sheetView
                    if (sheetView != null) {
                        num = sheetView.height
                    }
                }
                if (num != null) {
                    val sheetView: View? = filterV14Fragment.sheetView
                    if (sheetView != null) {
                        // The peek height is set on the behavior of the sheet's parent; false
                        // applies it without animation.
                        val behavior = BottomSheetBehavior.from(sheetView.parent as View)
                        behavior.setPeekHeight(num, false)
                    }
                    ViewUtils.setViewHeight(filterV14Fragment.sheetView, num)
                }
                val headerRoot = filterV14Fragment.headerRoot
                // The header and stub offsets are reset to 0 whether or not a resize happened
                // above.
                if (headerRoot != null) {
                    CrystalViewUtils.applyOffset(headerRoot, 0)
                }
                val stubView = filterV14Fragment.stubView
                if (stubView != null) {
                    CrystalViewUtils.applyOffset(stubView, 0)
                }
            }
            10 -> {
                val fragment = target as OfferItemSelectionSheetFragment
                val view: View? = fragment.getView()
                // A fragment with no view is treated as height 0, so it always takes the else
                // branch.
                val viewHeight: Int = if (view != null) view.getHeight() else 0
                // With a 2000 px screen and heightRatio 0.8 the cap is 1600 px, and toInt drops
                // any fraction.
                val maxHeight: Int = (ViewUtils.getScreenHeight() * fragment.heightRatio).toInt()
                if (viewHeight > maxHeight) {
                    fragment.setSheetHeight(maxHeight)
                    ViewUtils.setViewHeight(fragment.getView(), maxHeight)
                } else {
                    val container: View? = fragment.sheetContainer
                    if (container != null) {
                        // The follow-up action is posted to the container's queue and is scheduled
                        // only when the view fits under the cap.
                        container.post(androidx.room.UiActionRunnable(fragment, 8))
                    }
                    ViewUtils.setViewHeight(fragment.getView(), viewHeight)
                    fragment.setSheetHeight(viewHeight)
                }
            }
            2 -> {
                val moneyTabsFragmentV2 = target as MoneyTabsFragmentV2
                val imageView = moneyTabsFragmentV2.imageView
                // The image is loaded only when the image view exists; otherwise this branch does
                // nothing.
                if (imageView != null) {
                    AtomicViewUtils.loadImage(imageView, moneyTabsFragmentV2.imageData, null, 12)
                }
            }
            8 -> {
                val fabView = target as GoldFabView
                val listener = fabView.listener
                if (listener != null) {
                    // The click is reported only if a listener is set, carrying the fab's click
                    // action (null when fabData is null) and the item count from
                    // CollectionUtils.getSize.
                    listener.onGoldActionButtonClicked(
                        GoldActionData(fabView.fabData?.clickAction, 0, CollectionUtils.getSize(fabView.itemList))
                    )
                }
            }
            else -> {
                MultiAutoCompleteTextView.runPostedAction(target as MultiAutoCompleteTextView)
            }
        }
    }

}
