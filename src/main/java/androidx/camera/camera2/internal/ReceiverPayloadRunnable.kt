/*
 * Runs one UI task chosen by taskId, casting receiver and payload to the types that branch needs:
 * opening a QR capture screen from a deep link, fitting an order snippet's description to its
 * container, closing a gift cart overlay and passing on the payment's success action, recomputing
 * a cart container's bottom padding, asking for more paginated items, or posting a follow-up pager
 * task. No state is kept between runs. Branches 7 and 9 read measured view sizes, so they get real
 * numbers only once those views have been laid out.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.net.Uri
import android.view.View

import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.menucart.rv.viewholders.OrderSnippetViewHolderType4
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartViewModel
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.ui.android.internal.listeners.PaginationScrollListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView

import kotlin.math.roundToInt

/**
 * Runnable that dispatches on taskId; receiver and payload must match the types the chosen branch
 * casts them to.
 */
class ReceiverPayloadRunnable(
    @JvmField val taskId: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        // Any code other than 3, 7, 8, 9 or 10 falls to the view pager branch, so an unknown code
        // throws ClassCastException there unless the receiver is a BaseViewPagerSnippetView.
        when (taskId) {
            3 -> {
                val obj: DeepLinkRouter = receiver as DeepLinkRouter;
                val data: Uri = payload as Uri;
                // One intent built from the URI's query string is launched through the router; a
                // URI with no query part passes null as the query.
                obj.launchIntents(
                    arrayOf<Intent>(
                        QrCaptureActivity.createIntent(
                            obj, data.getQuery(), null
                        )
                    )
                );
            }

            7 -> {
                val obj: OrderSnippetViewHolderType4 = receiver as OrderSnippetViewHolderType4;
                val itemdata: ImageTextSnippetDataType38 = payload as ImageTextSnippetDataType38;
                // Visible lines = container height divided by line height, rounded; a 100 px
                // container with 24 px lines gives 4.
                val value: Int? = (
                    (obj.descContainer.getBottom() - obj.descContainer.getTop()).toFloat() / obj.dishDesc.getLineHeight()
                ).roundToInt()
                // Zero or negative counts fall back to 1, and the result is capped at
                // maxDescLines.
                val positiveLines: Int? =
                    if (value!! > 0) value else null
                // For example, 6 fitting lines with maxDescLines 3 give 3, and a container not yet
                // laid out, giving 0, yields 1.
                val lineCount = minOf(positiveLines ?: 1, obj.maxDescLines)
                // The offset is the screen width minus the description's width; a 1080 px screen
                // and a 900 px view give 180.
                val widthOffset = (ViewUtils.getScreenWidth() - obj.dishDesc.getWidth())
                // The line count is set on the view first, and the same count is then passed to
                // setTruncatedText.
                obj.dishDesc.setLines(lineCount)
                val zTruncatedTextView: ZTruncatedTextView = obj.dishDesc;
                val subtitle4Data: TextData? = itemdata.subtitle4Data
                val text: String? = subtitle4Data?.text
                // A missing subtitle gives empty text, so the view is still set to the computed
                // line count.
                val str: String = if (text != null) {
                    text
                } else {
                    ""
                }
                zTruncatedTextView.setTruncatedText(str, lineCount, widthOffset)
            }

            8 -> {
                val obj: GiftCartFragment = receiver as GiftCartFragment;
                val paymentStatus: GiftCartPaymentStatusResponse = payload as GiftCartPaymentStatusResponse;
                val idView: View? = obj.overlay
                // 8 is View.GONE.
                idView?.setVisibility(8)
                // The overlay is hidden whether or not a view model exists; the success action is
                // handled only when one does.
                val viewModel: GiftCartViewModel? = obj.viewModel
                if (viewModel != null) {
                    viewModel.handleAction(paymentStatus.successAction, true)
                }
            }

            9 -> {
                val obj: GenericCartFragment = receiver as GenericCartFragment;
                val bottomMarginView: ZTextView = payload as ZTextView;
                val binding = obj.binding
                if (binding != null) {
                    val fragmentMainContainer = binding.dataContainer
                    if (fragmentMainContainer != null) {
                        // 0 is View.VISIBLE; the margin view's height only adds to the bottom
                        // padding while it is visible.
                        val bottomMargin = if (bottomMarginView.getVisibility() == 0) {
                            // For example, bottomPadding 40 and a visible 60 px margin view give
                            // 100; with extraBottomPadding 16 the container's bottom padding
                            // becomes 116.
                            obj.bottomPadding + bottomMarginView.getHeight()
                        } else {
                            obj.bottomPadding
                        }
                        // Left, top and right all take containerPadding; only the bottom side
                        // combines the three padding values.
                        fragmentMainContainer.setPadding(
                            obj.containerPadding,
                            obj.containerPadding,
                            obj.containerPadding,
                            bottomMargin + obj.extraBottomPadding
                        )
                    }
                }
            }

            10 -> {
                val obj: PaginationScrollListener = receiver as PaginationScrollListener;
                val loadMoreSnippetsHandler: PaginationScrollListener.LoadMoreHandler? = obj.loadMoreHandler;
                // With no handler set, the load request is dropped.
                if (loadMoreSnippetsHandler != null) {
                    loadMoreSnippetsHandler.onLoadMore()
                }
            }

            else -> {
                val obj: BaseViewPagerSnippetView = receiver as BaseViewPagerSnippetView;
                // This branch does no work of its own: the view and data are passed unchanged to
                // the posted task with code 15.
                val data: BaseViewPagerSnippetData = payload as BaseViewPagerSnippetData;
                // Posted onto the view pager's queue so it runs after the pager has processed
                // pending work.
                obj.viewPager.post(androidx.camera.view.SheetPagerTaskRunnable(15, obj, data))
            }
        }
    }
}
