/*
 * Runs one short deferred UI step, chosen by kind, on target after casting it to one fixed type.
 * Steps include padding content by a sibling's height, setting margins, swapping a placeholder for
 * content, publishing LOADED, sizing a label from its measured width, pressing a snippet,
 * rebinding a title, or calling the target's runPendingUpdate. PostedScreenStepRunnable kind 2
 * posts kind 2 here. Only case 9 catches exceptions; in other branches, failures reach the caller.
 */
package androidx.camera.camera2.internal

import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarContentLayout
import com.zomato.android.zmediakit.photos.photos.view.ImageSaver
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.ZV2ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.utils.InstantAutoCompleteTextView

/**
 * Same pattern as `PostedScreenStepRunnable`: `kind` selects the action and `target` must have the type that branch casts to.
 * Cases 0, 1, 4 and 5 (CameraX, Room, Facebook SDK and ExoPlayer internals) are in ViewLayoutTaskRunnableLibraryBranches
 * (src/pending).
 */
class ViewLayoutTaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Any kind not listed falls to the else branch, which casts target to
        // InstantAutoCompleteTextView.
        when (kind) {
            2 -> (target as BrandReferralFragment).let { ref ->
                val contentView = ref.contentView
                if (contentView != null) {
                    val topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    // A null bottomView counts as height 0, and so does one not laid out yet.
                    val bottomHeight = ref.bottomView?.height ?: 0
                    // The bottom padding is the macro spacing plus bottomView's height, so with
                    // macro 4px and height 120px it is 124px.
                    contentView.setPadding(0, topPadding, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) + bottomHeight)
                }
            }
            3 -> (target as ZFloatingBarContentLayout).let { ref ->
                // Reading the listener fails if it was never initialized.
                ref.floatingListener
            }
            6 -> (target as FrameLayout).let { ref ->
                AtomicViewUtils.setMargins(ref, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16), null, 12)
            }
            7 -> (target as ImageSaver).let { ref ->
                ref.placeholderView.visibility = 4
                ref.contentView?.visibility = 0
            }
            8 -> (target as ConfirmLocationRepo).let { ref -> ref.loadStateLiveData.setValue(LoadState.LOADED) }
            9 -> (target as FeedbackSnippetViewHolder).let { ref ->
                try {
                    val labelView = ref.labelView
                    // MeasureSpec 0 is UNSPECIFIED, so measuredWidth is the label's natural width
                    // with no limit.
                    labelView.measure(0, 0)
                    // For example, a natural width of 180 with a laid-out width of 240 fits,
                    // giving wrap content and weight 0. A natural 300 against 240 does not fit,
                    // giving the dimen_0 width and weight 1, so the LinearLayout sizes the label
                    // from its leftover space.
                    val fitsWidth = labelView.measuredWidth < labelView.width
                    val width: Int
                    if (fitsWidth) {
                        // -2 is WRAP_CONTENT.
                        width = -2
                    } else {
                        val context = ref.rootView.context
                        width = AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_0, context)
                    }
                    val weight: Float = if (fitsWidth) 0.0f else 1.0f
                    val layoutParams = labelView.layoutParams
                    layoutParams.width = width
                    layoutParams.height = -2
                    (layoutParams as? LinearLayout.LayoutParams)?.weight = weight
                    labelView.layoutParams = layoutParams
                } catch (exception: Exception) {
                    // Any failure in measuring or setting params is logged, and the label keeps
                    // its previous layout.
                    CrashLogger.log(exception)
                }
            }
            10 -> CarouselGalleryView.runPendingUpdate(target as CarouselGalleryView)
            11 -> ZImageTextSnippetType3.runPendingUpdate(target as ZImageTextSnippetType3)
            // This only sets the pressed state, and nothing here clears it.
            12 -> (target as ZV2ImageTextSnippetType67).let { ref -> ref.setPressed(true) }
            13 -> (target as RatingSnippetType1).let { ref ->
                val titleView = ref.titleView
                // A null titleView skips the bind, and a null snippetData passes null title data.
                if (titleView != null) {
                    StaticTextViewHelper.setTextData(titleView, ref.snippetData?.zTitle1Data, 0, 0, false, false, 62)
                }
            }
            else -> InstantAutoCompleteTextView.runPendingUpdate(target as InstantAutoCompleteTextView)
        }
    }
}
