/*
 * Routes LiveData emissions to one of several screens: the integer kind picks a branch, which
 * casts the target and the emitted value to the types that branch expects. Most branches update a
 * view or pass the value to the screen's own handler. Branch 1 merges newly added snippets into a
 * tab snippet held by a search adapter, then notifies the adapter. Target and kind are fixed at
 * construction, so a mismatched pair throws ClassCastException on the first emission, and any kind
 * outside 0 to 10 falls through to the wallet payment-failure handler.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.anim.DineActionProgressAnimator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.commons.ui.SnippetCurator
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.data.FeedbackPhotoClickData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.MinLinesData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.ImageViewUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils
import payments.zomato.wallet.ZWalletCartFragment
import kotlin.math.roundToInt

/**
 * Observer shared by several screens: [kind] selects the handler, [target] is the screen it acts on.
 */
class ObserverRouter(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Only an explicit true shows the loader; both false and null hide it.
            0 -> { val fragment = target as CrystalTopFragmentV2; val showLoader = value as Boolean?
                fragment.loaderView?.visibility = if (showLoader == true) View.VISIBLE else View.GONE
            }
            1 -> { val fragment = target as DiningSearchV14Fragment
                val event = value as EventData2<*>
        // The soft cast means any other payload type, or a missing addData, ends the call with no
        // change to the adapter or its data.
        val data = event.data as? AddOrUpdateTabSnippetItemActionData
        val adapter = fragment.searchAdapter
            if (data?.addData == null) return
            var curatedChildData: UniversalRvData? = null
            val curatedChildList = adapter.itemList.filterIsInstance<BaseTabSnippet>()
            var baseTabSnippet: BaseTabSnippet? = null
            var baseTabSnippetItem: BaseTabSnippetItem? = null
            // Find the tab snippet holding the tab that should receive the new snippets
            for (snippet in curatedChildList) {
                // The first snippet with a matching tab wins, and the break keeps baseTabSnippet
                // and baseTabSnippetItem pointing at the same match; without a match the item is
                // left null and the check below returns.
                baseTabSnippetItem = snippet.items?.find { it.id == data.tabId }
                if (baseTabSnippetItem != null) {
                    baseTabSnippet = snippet
                    break
                }
            }
            if (baseTabSnippet == null || baseTabSnippetItem == null) return
            // addData is wrapped in a one-element list for curation; an empty or null result stops
            // here, so the later branches can rely on newItems having items.
            val newItems = data.addData?.let { SnippetCurator.curateSnippets(listOf(it)) }
            if (CollectionUtils.isEmpty(newItems)) return
            // If the tab already holds a child whose id equals the added layout's id and it is a
            // horizontal list, the new items are merged into that list; otherwise they are
            // inserted as separate children of the tab.
            curatedChildData = baseTabSnippetItem.curatedChildRvItems?.find { (it as? IdentifiableData)?.id == data.addData?.layoutData?.id }
            // Row index of the tab snippet in the adapter, or -1 if it is absent; only the
            // non-horizontal branch uses it.
            val position = adapter.itemList.indexOf(baseTabSnippet)
            if (curatedChildData is HorizontalListRvData) {
                val layoutHorizontalList = (newItems?.find { it is HorizontalListRvData } as? HorizontalListRvData)?.horizontalListItems ?: return
                val horizontalListRvData = curatedChildData as HorizontalListRvData
                // A null or unknown anchor gives -1, so the next line inserts at 0. With an anchor
                // at index 2 of 5 items the insert index is 3; with an anchor at index 4 it is
                // min(5, 5) = 5, an append.
                val uniqueId = if (data.anchorSnippetId == null) -1 else horizontalListRvData.horizontalListItems?.indexOfFirst { (it as? IdentifiableData)?.id == data.anchorSnippetId } ?: -1
                val indexToPosition = minOf(uniqueId + 1, horizontalListRvData.horizontalListItems?.size ?: 0)
                val existingListChanged = horizontalListRvData.horizontalListItems?.let { rvItems ->
                    val sectionCount = (ListUtils2.safeGet<UniversalRvData>(0, rvItems) as? SpanLayoutProvider)?.spanLayoutConfig?.layoutSectionCount
                    // Section count and visible cards are read from the first existing item.
                    // Because let is inline, the return below leaves onChanged entirely: with no
                    // visible cards, or a count that rounds to 0, nothing is inserted or notified.
                    val visibleCards = (ListUtils2.safeGet<UniversalRvData>(0, rvItems) as? VisibleCardsProvider)?.visibleCards?.roundToInt()
                    if (visibleCards == null || visibleCards == 0)
                        return
                    // Integer division: 4 existing plus 3 new items with 2 visible cards gives (4
                    // + 3 - 1) / 2 + 1 = 4.
                    val layoutSectionSubPages = (rvItems.size + layoutHorizontalList.size - 1) / visibleCards + 1
                    // Capped by the added layout's own section count, so a value of 3 turns 4 into
                    // 3; a null section count leaves this null and section counts untouched.
                    val addLayoutSectionsCount = data.addData?.layoutData?.sectionCount?.let { layoutSectionSubPages.coerceAtMost(it.toInt()) }
                    var sectionCountChanged = false
                    // Section count only grows: it counts as changed only when the existing count
                    // is below the new one.
                    if (sectionCount != null && addLayoutSectionsCount != null) sectionCountChanged = sectionCount < addLayoutSectionsCount
                    val oldMinLinesData = ListUtils2.safeGet<UniversalRvData>(0, rvItems) as? MinLinesData
                    val newMinLinesData = ListUtils2.safeGet<UniversalRvData>(0, layoutHorizontalList) as? MinLinesData
                    // True when the new first item needs more lines than the old first item in any
                    // one of the three fields.
                    val minLinesChanged = oldMinLinesData != null && newMinLinesData != null && (oldMinLinesData.titleMinLines < newMinLinesData.titleMinLines || oldMinLinesData.subtitleMinLines < newMinLinesData.subtitleMinLines || oldMinLinesData.subtitle2MinLines < newMinLinesData.subtitle2MinLines)
                    if (minLinesChanged || sectionCountChanged) {
                        for (item in rvItems) {
                            // All three min-lines fields are copied from the new first item,
                            // including any that were not larger.
                            if (minLinesChanged && newMinLinesData != null) item.let {
                                (it as? MinLinesData)?.let { modelData ->
                                    modelData.titleMinLines = newMinLinesData.titleMinLines
                                    modelData.subtitleMinLines = newMinLinesData.subtitleMinLines
                                    modelData.subtitle2MinLines = newMinLinesData.subtitle2MinLines
                                }
                            }
                            if (sectionCountChanged && addLayoutSectionsCount != null) item.let {
                                (it as? SpanLayoutProvider)?.spanLayoutConfig?.layoutSectionCount = addLayoutSectionsCount
                            }
                        }
                    }
                    // Each new item takes the capped section count, and each of its min-lines
                    // fields is raised to the old first item's value when that is larger and not
                    // Integer.MIN_VALUE.
                    for (item in layoutHorizontalList) {
                        if (addLayoutSectionsCount != null) item.let { (it as? SpanLayoutProvider)?.spanLayoutConfig?.layoutSectionCount = addLayoutSectionsCount }
                        if (oldMinLinesData != null) {
                            (item as? MinLinesData)?.let {
                                if (oldMinLinesData.titleMinLines != Integer.MIN_VALUE && oldMinLinesData.titleMinLines > it.titleMinLines) it.titleMinLines = oldMinLinesData.titleMinLines
                                if (oldMinLinesData.subtitleMinLines != Integer.MIN_VALUE && oldMinLinesData.subtitleMinLines > it.subtitleMinLines) it.subtitleMinLines = oldMinLinesData.subtitleMinLines
                                if (oldMinLinesData.subtitle2MinLines != Integer.MIN_VALUE && oldMinLinesData.subtitle2MinLines > it.subtitle2MinLines) it.subtitle2MinLines = oldMinLinesData.subtitle2MinLines
                            }
                        }
                    }
                    // Clamped to the current size so the insert index never runs past the end of
                    // the list.
                    rvItems.addAll(indexToPosition.coerceAtMost(rvItems.size), layoutHorizontalList)
                    // True when existing items were altered, which calls for a full rebind of the
                    // row rather than an insert payload.
                    sectionCountChanged || minLinesChanged
                } ?: false // If horizontalListItems is null, this block is skipped.
                // The stored data has already changed; the adapter is notified only while this tab
                // is selected.
                if (baseTabSnippetItem?.isSelected == true) {
                    // The adapter row carrying the same id as the added layout is the horizontal
                    // list as it is displayed.
                    val parentPosition = adapter.itemList.indexOfFirst { (it as? IdentifiableData)?.id == data.addData?.layoutData?.id }
                    if (parentPosition >= 0 && parentPosition < adapter.itemList.size) {
                        val currentItem = adapter.itemList[parentPosition]
                        if (existingListChanged) {
                            adapter.notifyItemChanged(parentPosition)
                        } else {
                            // The payload class follows the row's type, overlay or plain
                            // horizontal list; both carry the new items and the index they went in
                            // at.
                            val payload = if (currentItem is HorizontalOverlayRvData) HorizontalOverlayVR.OverlayPayload.InsertItems(layoutHorizontalList, indexToPosition) else HorizontalListVR.HorizontalVRPayload.InsertItems(layoutHorizontalList, indexToPosition)
                            adapter.notifyItemChanged(parentPosition, payload)
                        }
                    }
                }
            } else {
                // newItems was already checked non-empty, so here this always equals newItems.
                val layoutImageList = if (CollectionUtils.isEmpty(newItems)) null else newItems
                curatedChildData.let {
                    val currentCuratedChildRvItems = baseTabSnippetItem?.curatedChildRvItems
                    val newRvList = layoutImageList ?: return
                    currentCuratedChildRvItems?.let { tabSnippetCuratedChildList ->
                        if (data.removeExistingSnippets == true) {
                            if (position >= 0) {
                                if (baseTabSnippetItem?.isSelected == true) {
                                    val offset = position + 1
                                    adapter.removeItems(offset, tabSnippetCuratedChildList.size)
                                    adapter.addItems(offset, newRvList)
                                }

                                tabSnippetCuratedChildList.clear()
                                tabSnippetCuratedChildList.addAll(newRvList)
                            }
                        } else {
                            // A null anchor prepends. An anchor found at index i inserts at i + 1,
                            // and an unknown anchor gives 0; with an anchor at index 1 of 3
                            // children the child index is 2 and the adapter row is position + 3.
                            val curatedChildIndexToPosition = if (data.anchorSnippetId == null)
                                0
                            else {
                                val indexOfAnchorEvent = baseTabSnippetItem?.curatedChildRvItems?.indexOfFirst {
                                    (it as? IdentifiableData)?.id == data.anchorSnippetId
                                } ?: -1
                                minOf(indexOfAnchorEvent + 1, baseTabSnippetItem?.curatedChildRvItems?.size ?: 0)
                            }

                            // The adapter insert adds the tab snippet's offset to the child-list
                            // index. The stored list is updated whether or not the tab is shown.
                            if (baseTabSnippetItem?.isSelected == true) adapter.addItems(position + 1 + curatedChildIndexToPosition, newRvList)
                            tabSnippetCuratedChildList.addAll(curatedChildIndexToPosition, newRvList)
                        }
                    }
                }
            }
            }
            2 -> { val fragment = target as ZPayDiningStatusFragment
                // The action is passed on even when null.
                val data1 = value as ActionItemData?; fragment.handleActionItem(data1) }
            3 -> { val fragment = target as ZomatoPayV3CartFragment
                val data1 = value as DineActionProgressData?
                (fragment.progressAnimatorLazy.value as DineActionProgressAnimator).animate(data1!!) }
            4 -> { val fragment = target as SaveAddressFragment
                val data1 = value as ActionItemData?
                if (data1 != null) {
                    // Null actions and actions of type update_form_field are ignored; the
                    // comparison is case-sensitive.
                    if (!data1.actionType.equals("update_form_field", false)) { fragment.handleActionItem(data1) }
                } }
            5 -> { val activity = target as LocationSearchActivity
                // The emitted value is ignored; every emission makes the map visible.
                activity.setMapVisible(true) }
            6 -> { val fragment = target as LocationSearchFragment
                val isLoading = value as Boolean?
                if (isLoading != null) {
                    // A null value leaves the header's loading state as it was.
                    fragment.binding.searchHeader.setLoading(isLoading)
                }
            }
            7 -> { val activity = target as MediaPreviewActivity
                // The emitted value is ignored; the overlay is set from the view model's current
                // overlay data.
                activity.binding.nitroOverlay.setItem(activity.viewModel.overlayData.value) }
            8 -> { val fragment = target as FeedbackFragment
                val event = value as FeedbackPhotoClickData
                // Nothing is tracked without a view model, or when MediaKit.communicator is null.
                val viewModel = fragment.viewModel ?: return
                val photo = event.photo
                val position = event.position
                if (MediaKit.communicator != null) {
                    val rating = viewModel.repository.getFeedbackData().rating
                    // The rating is passed as a Double, or as null when the feedback data has
                    // none.
                    ReviewPageTrackerImpl.trackMediaClick(false, "post_order_flow", viewModel.resId, viewModel.resName, rating?.toDouble(), photo.imageUri, position, photo.isPreloaded)
                }
            }
            9 -> { val activity = target as PaymentOptionsActivity
                val header = value as Header?
                when (activity.page) {
PaymentOptionsPageType.SELECT -> {
    // A null header only resets the title to the default string; subtitle view and title colour
    // are left as they were.
    if (header == null) {
        activity.titleView?.text = activity.getString(R.string.payments_select_payment_method_title)
    } else {
        activity.titleView?.text = header.title
        val titleColor = header.titleColor
        if (titleColor == null) {
            activity.titleView?.setTextColor(activity.resources.getColor(R.color.sushi_black))
        } else {
            activity.titleView?.setTextColor(PaymentsUiUtils.parseColor(titleColor))
        }
        val subtitle = header.subtitle
        // A null subtitle leaves the subtitle view's previous visibility and text in place.
        if (subtitle != null) {
            activity.subtitleView?.visibility = View.VISIBLE
            activity.subtitleView?.text = subtitle
            val subtitleColor = header.subtitleColor
            if (subtitleColor == null) {
                activity.subtitleView?.setTextColor(activity.resources.getColor(R.color.sushi_blue_500))
            } else {
                activity.subtitleView?.setTextColor(PaymentsUiUtils.parseColor(subtitleColor))
            }
        }
    }
}
else -> {}
                } }
            10 -> { val fragment = target as RetryFragment
                // The image is loaded at the size_74 dimension for both width and height.
                val imageData = value as ImageData?; val imageView = fragment.ivImage
                if (imageData != null) {
// The cross icon is hidden before loading, but the check below shows it again if the image view is
// missing.
fragment.ivCross?.visibility = View.GONE
if (imageView != null) ImageViewUtils.loadImage(imageView, imageData, ResourceUtils.getDimensionPixelOffset(R.dimen.size_74), ResourceUtils.getDimensionPixelOffset(R.dimen.size_74), 2)
                }
                // Without an image to show, fall back to the cross icon
                if (imageData == null || imageView == null) { fragment.ivCross?.visibility = View.VISIBLE; imageView?.visibility = View.GONE }
            }
            else -> { ZWalletCartFragment.handlePaymentFailure(target as ZWalletCartFragment, value as PaymentFailureData?) }
        }
    }
}
