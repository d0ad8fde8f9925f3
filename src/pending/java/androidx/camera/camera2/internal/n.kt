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
 * Same pattern as `m`: `a` selects the action and `b` must have the type that branch casts to.
 */
class n(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> (b as u).let { ref -> ref.t() }
            1 -> {
                b as androidx.room.t
                // A wrong type throws ClassCastException; otherwise this branch always throws
                // NullPointerException.
                throw NullPointerException()
            }
            2 -> (b as BrandReferralFragment).let { ref ->
                val contentView = ref.contentView
                if (contentView != null) {
                    val topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    // A missing bottom view adds no extra space, so the bottom padding is just the
                    // macro spacing.
                    val bottomHeight = ref.bottomView?.height ?: 0
                    // The bottom padding leaves room for the bottom view so content is not hidden
                    // behind it.
                    contentView.setPadding(0, topPadding, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) + bottomHeight)
                }
            }
            3 -> (b as ZFloatingBarContentLayout).let { ref ->
                // Reading the listener fails if it was never initialized.
                ref.floatingListener
            }
            4 -> (b as com.facebook.appevents.suggestedevents.f_2).let { ref ->
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.suggestedevents.f_2::class.java)) {
                    try {
                        // Any Exception during scanning is swallowed. Other Throwables go to the
                        // crash shield.
                        try {
                            val rootView = com.facebook.appevents.internal.e_2.b(ref.a.get())
                            val activity = ref.a.get()
                            if (rootView != null && activity != null) {
                                // Sensitive views are skipped and never indexed.
                                for (view in com.facebook.appevents.suggestedevents.c_2.a(rootView)) {
                                    if (com.facebook.appevents.codeless.internal.b_2.b(view)) {
                                        continue
                                    }
                                    val text = com.facebook.appevents.suggestedevents.c_2.d(view)
                                    // Only text from 1 to 300 characters is processed. Empty or
                                    // longer text is ignored.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        com.facebook.appevents.suggestedevents.h_2.a_2.b(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                        }
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.suggestedevents.f_2::class.java,
                            throwable
                        )
                    }
                }
            }
            5 -> com.google.android.exoplayer2.source.rtsp.l_2.a(b as com.google.android.exoplayer2.source.rtsp.l_2)
            6 -> (b as FrameLayout).let { ref ->
                AtomicViewUtils.setMargins(ref, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16), null, 12)
            }
            7 -> (b as ImageSaver).let { ref ->
                ref.placeholderView.visibility = 4
                ref.contentView?.visibility = 0
            }
            8 -> (b as ConfirmLocationRepo).let { ref -> ref.loadStateLiveData.setValue(LoadState.LOADED) }
            9 -> (b as FeedbackSnippetViewHolder).let { ref ->
                try {
                    val labelView = ref.labelView
                    // Measuring with 0,0 (UNSPECIFIED) gives the label's natural width, which is
                    // compared with its actual width.
                    labelView.measure(0, 0)
                    val fitsWidth = labelView.measuredWidth < labelView.width
                    val width: Int
                    // If the label fits, it wraps its content (-2 is WRAP_CONTENT) with no weight.
                    // Otherwise it gets zero width and weight 1, so it fills only the space left
                    // in the LinearLayout.
                    if (fitsWidth) {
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
                    // Setting the params again triggers a new layout with the changed values.
                    labelView.layoutParams = layoutParams
                } catch (exception: Exception) {
                    CrashLogger.log(exception)
                }
            }
            10 -> CarouselGalleryView.runPendingUpdate(b as CarouselGalleryView)
            11 -> ZImageTextSnippetType3.runPendingUpdate(b as ZImageTextSnippetType3)
            12 -> (b as ZV2ImageTextSnippetType67).let { ref -> ref.setPressed(true) }
            13 -> (b as RatingSnippetType1).let { ref ->
                val titleView = ref.titleView
                if (titleView != null) {
                    // Nothing is set when the title view is absent; null title data is passed
                    // through as is.
                    StaticTextViewHelper.setTextData(titleView, ref.snippetData?.zTitle1Data, 0, 0, false, false, 62)
                }
            }
            else -> InstantAutoCompleteTextView.runPendingUpdate(b as InstantAutoCompleteTextView)
        }
    }
}
