/*
 * Routes LiveData emissions from many unrelated screens through one Observer. The selector fixed
 * at construction picks a branch in onChanged. That branch casts the target and the emitted value
 * to the types it expects, then updates views, adapters, view models or activity results. Branches
 * share no state; only selector 27 goes through the handleReferralResource helper. Each instance
 * must pair a selector with a matching target and LiveData, because a wrong target type makes the
 * cast in that branch throw at runtime. Any selector outside 0–28 falls to the dining search gold
 * toggle branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponse
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.tabbed.PageLoadListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.RecyclerViewCommand
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.library.zomato.commonskit.JsonHelper
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.repo.model.SelectedOfferModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabListener
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsPagerAdapter
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.utils.PaymentCompletedEvent
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalRefreshEvent
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult

/**
 * Observer shared by several screens: [selector] picks the handler, [target] is the screen,
 * view model or helper the handler works on.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingObserver(val target: Any, val selector: Int) : Observer<Any?> {

    /**
     * Applies a Resource of list items to the referral scratch card screen, choosing the action
     * from both the resource status and the view model's networkRequestType. Only LOAD_MORE and
     * NORMAL requests act; any other request type, or a null view model, leaves the screen
     * unchanged for that status.
     */
    private fun handleReferralResource(t: Any?) {
        val fragment = target as ReferralScratchCardFragment
        val resource = t as Resource<List<UniversalRvData>>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS with null data changes nothing: the overlay stays as it was and the
                // load-more state is not finished.
                val items = resource.data
                if (items != null) {
                    // Overlay type 0 is set on success, type 3 while a NORMAL load runs and type 1
                    // on a NORMAL error. A LOAD_MORE error leaves the overlay alone.
                    fragment.referralFragmentNitroOverlay.setOverlayType(0)
                    fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    when (fragment.viewModel?.networkRequestType) {
                        // A LOAD_MORE page is appended after the items already shown, while a
                        // NORMAL result replaces the whole list.
                        RequestType.LOAD_MORE -> fragment.adapter?.appendItems(items)
                        RequestType.NORMAL -> {
                            fragment.adapter?.setItems(items, true)
                            val stickyPositionLiveData = fragment.stickySnippetPositionLiveData
                            if (stickyPositionLiveData != null) {
                                // Publishes the index of the first sticky snippet, or -1 if none.
                                // For example, items [header, sticky, row] publish 1.
                                stickyPositionLiveData.value = items.indexOfFirst { it is StickySnippetType1Data }
                            }
                        }
                        else -> Unit
                    }
                }
            }
            Resource.Status.LOADING -> {
                when (fragment.viewModel?.networkRequestType) {
                    RequestType.LOAD_MORE -> fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                    RequestType.NORMAL -> {
                        // A fresh NORMAL load empties the list before the loading overlay shows,
                        // so stale rows are not seen under it.
                        fragment.adapter?.clearData()
                        fragment.referralFragmentNitroOverlay.setOverlayType(3)
                    }
                    else -> Unit
                }
            }
            Resource.Status.ERROR -> {
                when (fragment.viewModel?.networkRequestType) {
                    RequestType.LOAD_MORE -> fragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                    RequestType.NORMAL -> {
                        val overlay = fragment.referralFragmentNitroOverlay
                        // Reuses the overlay's current data object and only switches its type. If
                        // the overlay has no data yet, overlayData is null and null is what gets
                        // set.
                        val overlayData = overlay.data?.apply {
                            overlayType = 1
                            noContentViewData = noContentViewData
                        }
                        overlay.setItem(overlayData)
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Runs the branch chosen by selector on every emission. The target and t casts assume the
     * instance was built for that branch's screen and LiveData.
     */
    override fun onChanged(t: Any?) {
        when (selector) {
            0 -> {
                val fragment = target as FeedingIndiaCartFragment
                // Any non-null result that is not the Feeding India status response still goes on
                // to post the event and dismiss, just without an alert.
                val result = t as PaymentHelperResult?
                val response = result as? FeedingIndiaCartPaymentStatusResponse
                val alertData = response?.successAction?.actionData as? AlertData
                if (alertData != null) {
                    // The popup is shown only when the success action carries AlertData. Both
                    // callbacks are empty, so tapping either button only closes the alert.
                    AlertPopupHelper.showAlert(
                        alertData,
                        ThemeUtils.getThemedContext(R.style.AppTheme, fragment.context),
                        { },
                        { }
                    )
                }
                // Posted on every emission, even a null result, followed by marking the payment
                // successful and dismissing the sheet.
                EventBus.post(EventData<Any>(PaymentCompletedEvent))
                fragment.isPaymentSuccessful = true
                fragment.dismiss()
            }
            1 -> {
                // Renders the plan page list: a null or empty list clears the adapter, otherwise
                // the items replace its data.
                val fragment = target as ProPlanPageV2Fragment
                val items = t as List<UniversalRvData>?
                if (items.isNullOrEmpty()) {
                    fragment.adapter?.clearData()
                } else {
                    fragment.adapter?.setData(items)
                }
                // Runs after the data change so the layout animation plays over the new rows. The
                // pull-to-refresh spinner is then stopped whichever way the data went.
                fragment.contentLayout?.scheduleLayoutAnimation()
                fragment.swipeRefreshLayout?.isRefreshing = false
            }
            2 -> {
                // Handles the refund or cancel response: the refresh event and the action run only
                // when the response has action data.
                val fragment = target as ProMembershipRefundFragment
                val response = t as CancelMembershipRespone?
                if (response != null) {
                    val actionData = response.actionData
                    if (actionData != null) {
                        EventBus.post(EventData(CrystalRefreshEvent, null))
                        fragment.handleActionData(actionData)
                    }
                }
                // Finishes the host activity in every case, including a null response or one
                // without action data.
                fragment.activity?.finish()
            }
            3 -> {
                // Updates one bottom tab's badge from an event whose data is a Pair of (tab id,
                // badge text).
                val activity = target as HomeActivity
                val event = t as EventData<*>
                val pair = event.data as? Pair<*, *>
                val tabId = pair?.first as String?
                val badgeText = pair?.second as String?
                val tabsResource = activity.getViewModel().tabsLiveData.value as Resource<*>?
                val tabs = tabsResource?.data as List<*>?
                val tabIndex = tabs?.indexOfFirst { (it as Tab).id == tabId }
                if (tabIndex != null) {
                    val navigationBar = activity.getBinding().bottomNavigationBar
                    // Guards getChildAt. For example, with 4 children only indices 0 to 3 resolve
                    // a view; -1 or 4 give null and nothing changes.
                    val tabView = if (tabIndex > -1 && tabIndex < navigationBar.childCount) {
                        navigationBar.getChildAt(tabIndex) as? BottomNavigationBar.TabItemView
                    } else {
                        null
                    }
                    if (tabView != null) {
                        val badgeView = tabView.badgeTextView
                        // Non-empty event text is shown as-is. Null or empty text falls through to
                        // the tab's own badge below.
                        val shownText = badgeText?.takeIf { it.isNotEmpty() }?.also {
                            badgeView.visibility = View.VISIBLE
                            badgeView.text = it
                        }
                        if (shownText == null) {
                            // No badge in the event: fall back to the tab's own badge text
                            val tabData = tabView.tabData
                            var defaultShown = false
                            if (!tabData.badgeText?.text.isNullOrEmpty()) {
                                badgeView.visibility = View.VISIBLE
                                val textData = tabData.badgeText
                                if (textData != null) {
                                    val fontConfig = navigationBar.fontConfig
                                    // The badge font follows the tab's selected state, taken from
                                    // the bar's font config when one is set.
                                    textData.font = if (tabView.isSelected) {
                                        fontConfig?.getSelectedFont()
                                    } else {
                                        fontConfig?.getUnselectedFont()
                                    }
                                }
                                AtomicViewUtils.setTextData(badgeView, ZTextData.create(33, textData))
                                defaultShown = true
                            }
                            // With neither event text nor default badge text, the badge is hidden.
                            if (!defaultShown) {
                                badgeView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as CoverPhotoFragment
                // Toggles the cover photo loader; a null value leaves it as it is.
                val isLoading = t as Boolean?
                if (isLoading != null) {
                    fragment.binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
            5 -> {
                // The emitted value is ignored; every emission redraws the drawer.
                val fragment = target as DrawerFragment
                fragment.refreshDrawer()
            }
            6 -> {
                // Tells the nearest parent PageLoadListener, if any, that the profile page loaded.
                // The value itself is ignored.
                val fragment: BaseFragment = target as ProfileFragment
                fragment.getFromParent(PageLoadListener::class.java)?.onPageLoaded()
            }
            7 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // A non-null PaymentFailureData shows the failure layout, and null hides it.
                // Either way the texts and click listeners below are rebound, with null data
                // giving null texts.
                val failureData = t as PaymentFailureData?
                fragment.binding.paymentFailureLayout.visibility =
                    if (failureData != null) View.VISIBLE else View.GONE
                // Returning true consumes every touch on the failure layout, so touches do not
                // reach the views behind it while it is visible.
                fragment.binding.paymentFailureLayout.setOnTouchListener { _, _ -> true }
                fragment.binding.paymentFailureLayout.findViewById<ZTextView>(R.id.tv_fail_title).text =
                    failureData?.title
                fragment.binding.paymentFailureLayout.findViewById<ZTextView>(R.id.tv_fail_subtitle).text =
                    failureData?.message
                val retryButton = fragment.binding.paymentFailureLayout.findViewById<ZButton>(R.id.btn_retry)
                retryButton.text = failureData?.buttonText
                // Retry and change method each call back into the fragment; the button labels come
                // from buttonText and tryAgainText respectively.
                retryButton.setOnClickListener { fragment.retryPayment() }
                val changeButton = fragment.binding.paymentFailureLayout.findViewById<ZButton>(R.id.btn_change)
                changeButton.text = failureData?.tryAgainText
                changeButton.setOnClickListener { fragment.changePaymentMethod() }
            }
            8 -> {
                val initializer = target as BaseRecyclerViewInitializerImpl
                // Runs a queued RecyclerView command against the initializer's own RecyclerView.
                val command = t as RecyclerViewCommand
                command.execute(initializer.recyclerView)
            }
            9 -> {
                val sheet = target as TipsCartBottomSheet
                val result = t as PaymentHelperResult?
                val response = result as? TipsPaymentStatusResponse
                // The listener hears about completion first, then about the success action if the
                // status response carries one. A result of another type still counts as completed.
                sheet.listener?.onPaymentCompleted()
                val successAction = response?.successAction
                if (successAction != null) {
                    sheet.listener?.onSuccessAction(successAction)
                }
                // Flag set before dismissing, the same order as the Feeding India payment branch.
                sheet.isPaymentSuccessful = true
                sheet.dismiss()
            }
            10 -> {
                val fragment = target as DineCheckoutCartFragment
                val actionItemData = t as ActionItemData?
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActionClickHelper.resolveAction(
                        actionItemData,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            11 -> {
                val fragment = target as DineTableReviewFragment
                val model = t as DineTableReviewPageModel
                // Each part of the page model is applied only when its update flag is set, so one
                // emission can refresh the overlay, tabs, payloads and action strip independently.
                if (model.updateNitroOverlay) {
                    fragment.nitroOverlay?.setItem(model.nitroOverlayData)
                    // Overlay type 1 is the error state
                    if (model.nitroOverlayData.overlayType == 1) {
                        // hasError is only ever set here, never cleared, so a later non-error
                        // overlay leaves it true.
                        fragment.hasError = true
                    }
                }
                if (model.updateTabDataList) {
                    val size = model.tabDataList.size
                    // The tab bar is shown only for two or more tabs. For example, one tab hides
                    // it while the pager still shows that tab's page.
                    fragment.tabLayout?.visibility = if (size > 1) View.VISIBLE else View.GONE
                    val pagerAdapter = fragment.pagerAdapter
                    if (pagerAdapter != null) {
                        pagerAdapter.tabDataList = model.tabDataList
                        // Cached tab fragments are dropped before notifying, so the pager rebuilds
                        // its pages for the new tab list.
                        pagerAdapter.fragments.clear()
                        pagerAdapter.notifyDataSetChanged()
                    }
                }
                // Pushes each tab's pending payloads into that tab's list adapter. Tabs without a
                // created fragment are skipped, and model.tabRvPayloadsConsumed() is called after
                // every entry.
                for ((tabIndex, payloads) in model.tabRvPayloads) {
                    val pagerAdapter = fragment.pagerAdapter
                    if (pagerAdapter != null) {
                        val tabFragment = pagerAdapter.fragments.get(tabIndex)
                        if (tabFragment != null) {
                            DineUtils.applyPayloads(tabFragment.adapter, payloads)
                        }
                    }
                    model.tabRvPayloadsConsumed()
                }
                if (model.updateActionStrip) {
                    fragment.actionStrip?.setData(model.actionStripData)
                    if (fragment.hasError) {
                        // While in error, the action strip keeps its new data but is moved 500
                        // pixels down from its laid-out position.
                        fragment.actionStrip?.translationY = 500.0f
                    }
                }
            }
            12 -> {
                val fragment = target as HomeListFragment
                // Maps filter keys to counts and writes each count into the matching pill title of
                // the MIXED_PILLS row. A null or empty map does nothing.
                val filterCounts = t as HashMap<String, Int>?
                if (filterCounts != null && filterCounts.size > 0) {
                    val pillsIndex = fragment.getAdapter().items.indexOfFirst {
                        it is HorizontalPillRvData && it.listType == "MIXED_PILLS"
                    }
                    if (pillsIndex != -1) {
                        val pillsData = fragment.getAdapter().getItem(pillsIndex) as? HorizontalPillRvData
                        for ((key, count) in filterCounts) {
                            // If the pills row item is not HorizontalPillRvData or has no list
                            // items, every key is skipped.
                            val listItems = pillsData?.horizontalListItems ?: continue
                            // Matches a pill whose FilterItem parentModelID equals the key
                            // ignoring case; keys with no such pill are skipped.
                            val pillIndex = listItems.indexOfFirst { item ->
                                item is PillRenderer.PillData && item.data is FilterObject.FilterItem &&
                                    key.equals(
                                        (item.data as? FilterObject.FilterItem)?.parentModelID,
                                        ignoreCase = true
                                    )
                            }
                            if (pillIndex != -1) {
                                val pillData = listItems[pillIndex] as PillRenderer.PillData
                                // Only pills configured to append a count in their title are
                                // rewritten.
                                val filterItem = (pillData.data as? FilterObject.FilterItem)?.takeIf {
                                    it.filterTitleAppendConfig?.shouldAppendCountInTitle == true
                                }
                                if (filterItem != null) {
                                    // A count of 0 restores the base title, taken from the append
                                    // config or else the current text. For example, {"veg": 0}
                                    // resets that pill to its plain title.
                                    if (count == 0) {
                                        filterItem.textData?.let { textData ->
                                            textData.text = filterItem.filterTitleAppendConfig?.title?.text
                                                ?: filterItem.textData?.text
                                        }
                                    } else {
                                        filterItem.textData?.let { textData ->
                                            val title = filterItem.filterTitleAppendConfig?.title?.text
                                                ?: filterItem.textData?.text
                                            // A non-zero count formats the base title and number
                                            // through the text_with_number string, such as title
                                            // "Rating" with count 2.
                                            textData.text =
                                                ResourceUtils.getString(R.string.text_with_number, title, count)
                                        }
                                    }
                                    // Rebinds only the changed pill in the row through a
                                    // partial-update payload, not the whole row.
                                    fragment.getAdapter().notifyItemChanged(
                                        pillsIndex,
                                        HorizontalPillVR.Payload.PillUpdate(pillIndex, pillData)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                val viewModel = target as CartFragmentViewModel
                val event = t as EventData<*>
                // Refreshes the cart from a refresh event. Data of another type gives null params
                // and a null source.
                val refreshData = event.data as? CartRefreshPageData
                viewModel.cartRepo.setAdditionalPostbackParams(refreshData?.additionalPostbackParams)
                val cartRepo = viewModel.cartRepo
                cartRepo.updateCartPostParams(refreshData?.postParams)
                // A null source is stored as the literal text "null", because toString() is called
                // on the nullable value.
                cartRepo.cartSource = (refreshData?.source).toString()
                // Called after the repo's postback params, post params and source are all set.
                viewModel.fetchCart()
            }
            14 -> {
                val fragment = target as AddOnRecommendationFragment
                val payload = t as MenuItemPayload
                // Every menu item in the list whose id matches the payload gets the new count, and
                // each is rebound with the payload as a partial update.
                fragment.adapter?.items?.forEachIndexed { index, item ->
                    if (MenuCartHelper.isMenuItem(item)) {
                        if (MenuCartHelper.getMenuItemData(item)?.id == payload.id) {
                            MenuCartHelper.getMenuItemData(item)?.count = payload.qty
                            fragment.adapter?.notifyItemChanged(index, payload)
                        }
                    }
                }
            }
            15 -> {
                val fragment: BaseMenuCustomizationFragment = target as MenuCustomizationFragment
                // Shows the customization error text in red; a null TextData is passed through
                // unchanged to setTextData.
                val textData = t as TextData?
                AtomicViewUtils.setTextData(
                    fragment.getErrorTextView(),
                    ZTextData.create(23, textData, textColor = R.color.sushi_red_500)
                )
            }
            16 -> {
                val fragment = target as MenuFragment
                // A non-null overlay model is bound and shown on a white background, then
                // onOverlayShown() runs. Null hides it and calls onOverlayHidden().
                val overlayData = t as NitroOverlayData?
                if (overlayData != null) {
                    (fragment.getBinding().overlay as? NitroOverlay<NitroOverlayData>)?.setItem(overlayData)
                    fragment.getBinding().overlay.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                    fragment.getBinding().overlay.visibility = View.VISIBLE
                    fragment.onOverlayShown()
                } else {
                    fragment.getBinding().overlay.visibility = View.GONE
                    fragment.onOverlayHidden()
                }
            }
            17 -> {
                val viewModel = target as MenuTabViewModel
                // Expects a Pair of (String id, Number). For example, Pair("tab1", 2L) becomes
                // updateSelection(2, "tab1").
                val pair = t as Pair<*, *>
                val id = pair.first as String
                viewModel.updateSelection((pair.second as Number).toInt(), id)
            }
            18 -> {
                val fragment = target as MenuTabFragment
                // A null payload is ignored; otherwise the tab fragment reacts to the item hitting
                // its maximum allowed quantity.
                val payload = t as MenuItemMaxQuantityAllowedPayload?
                if (payload != null) {
                    fragment.onMaxQuantityReached(payload)
                }
            }
            19 -> {
                val activity = target as PromoActivity
                val model = t as SelectedOfferModel?
                KeyboardUtils.hideKeyboard(activity)
                val intent = Intent()
                val bundle = Bundle()
                // Voucher extras are added only when a voucher code exists. A missing offer id is
                // stored as an empty string, not left out.
                if (model != null && model.voucherCode != null) {
                    bundle.putSerializable("voucher", model.voucher)
                    bundle.putString("promocode", model.voucherCode)
                    bundle.putBoolean("promotyped", model.isTypedPromo)
                    bundle.putString("promocodeid", model.offerId ?: "")
                }
                // Payment method extras are added only when the model carries a payment
                // instrument, independently of the voucher extras.
                if (model != null && model.paymentInstrument != null) {
                    bundle.putSerializable("payment_method", model.paymentInstrument)
                    bundle.putString("payment_change_source", model.paymentMethodChangeSource)
                    bundle.putString("payment_change_sub_source", model.paymentMethodChangeSubSource)
                }
                // Defaults to "promo" when the model, its voucher or the offer type is null, so
                // this key is always present.
                bundle.putString("promo_offer_type", model?.voucher?.offerType ?: "promo")
                intent.putExtras(bundle)
                // The whole model is also attached under its own key, in addition to the
                // individual bundle extras.
                intent.putExtra("selected_offer_model", model)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            20 -> {
                val fragment = target as AutoSuggestionV14Fragment
                val showLoader = t as Boolean?
                if (showLoader == true) {
                    fragment.showLoader()
                } else {
                    fragment.hideLoader()
                }
            }
            21 -> {
                val fragment = target as SearchV14Fragment
                // Refreshes search results from a refresh event, optionally after applying the
                // event's posted query params.
                val event = t as EventData<*>
                val refreshData = event.data as? SearchRefreshData
                val pageType = refreshData?.pageType
                var shouldRefresh = true
                // A refresh meant for another page type is ignored
                if (!(pageType == null || pageType.isBlank())) {
                    // A non-blank page type refreshes only a fragment with the same initModel page
                    // type. For example, "dining" skips a fragment whose page type is "delivery".
                    shouldRefresh = refreshData?.pageType == fragment.initModel?.pageType
                }
                if (shouldRefresh) {
                    if (refreshData != null) {
                        // The event's postBody is parsed into a String map and set as custom query
                        // params before the refresh runs.
                        val queryParams = JsonHelper.fromJson(HashMap<String, String>().javaClass, refreshData.postBody)
                        fragment.getViewModel().setCustomQueryParams(queryParams)
                    }
                    fragment.getViewModel().refreshWithAppliedFilterOrGetInitalData()
                }
            }
            22 -> {
                val fragment = target as AutoSuggestionTabsFragment
                val snippet = t as BaseTabSnippet?
                if (snippet is TabSnippetType5Data) {
                    fragment.tabSnippetView?.setPaddingRelative(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_13),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_13),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                }
                // A null snippet or one with no items shows the empty state and builds no pager.
                if (snippet?.items.isNullOrEmpty()) {
                    fragment.showEmptyState()
                } else {
                    fragment.viewPager?.visibility = View.VISIBLE
                    fragment.loaderView?.visibility = View.GONE
                    fragment.errorView?.visibility = View.GONE
                    val tabCount = snippet?.items?.size ?: 0
                    // The tab strip is shown and bound only for two or more tabs. A single tab
                    // shows just its page.
                    if (tabCount > 1) {
                        fragment.tabSnippetView?.visibility = View.VISIBLE
                        fragment.tabSnippetView?.setListener(AutoSuggestionTabListener(fragment))
                        fragment.tabSnippetView?.setData(snippet)
                    } else {
                        fragment.tabSnippetView?.visibility = View.GONE
                    }
                    // A new pager adapter is built on every emission and attached before the tab
                    // strip links to the pager, so the tabs read the new pages.
                    val pagerAdapter =
                        AutoSuggestionTabsPagerAdapter(fragment.childFragmentManager, snippet?.items, fragment)
                    fragment.pagerAdapter = pagerAdapter
                    fragment.viewPager?.adapter = pagerAdapter
                    fragment.tabSnippetView?.setupWithViewPager(fragment.viewPager)
                    // Set last, after the adapter and tabs are in place, so the selected index
                    // applies to the new pages.
                    fragment.viewPager?.currentItem = fragment.getSelectedTabIndex()
                }
            }
            23 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // Every emission, whatever its value, triggers a retry on the video player.
                activity.onRetry()
            }
            24 -> {
                val fragment = target as GiftCardBalanceFragment
                val items = t as ArrayList<UniversalRvData>?
                val swipeRefreshLayout = fragment.swipeRefreshLayout
                // Stops the pull-to-refresh spinner on every emission, even when no items arrive.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.isRefreshing = false
                }
                if (items != null) {
                    // New items are inserted at position 0, ahead of any already shown. The
                    // progress view hides only when items arrive.
                    fragment.adapter?.insertItems(0, items)
                    fragment.progressView?.visibility = View.GONE
                }
            }
            // Delegates binding of the horizontal bottom buttons to the sheet's own helper; the
            // value may be null.
            25 -> BaseGenericBottomSheet.bindHorizontalBottomButtons(
                target as BaseGenericBottomSheet,
                t as GenericBottomSheetData.HorizontalBottomButtons?
            )
            26 -> {
                val fragment = target as GenericListingFragment
                val overlayData = t as NitroOverlayData
                // The overlay data is bound first; its type then decides visibility.
                fragment.nitroOverlay?.setItem(overlayData)
                when (overlayData.overlayType) {
                    // Types 1 and 2 show the overlay in the fragment's chosen background colour.
                    // Any other type hides it.
                    1, 2 -> {
                        val overlay = fragment.nitroOverlay
                        if (overlay != null) {
                            overlay.visibility = View.VISIBLE
                            val context = overlay.context
                            // Falls back to sushi_white when the overlay has no context or the
                            // configured colour does not resolve.
                            val color = context?.let {
                                AtomicViewUtils.getColor(it, fragment.overlayBackgroundColor)
                            } ?: ContextCompat.getColor(overlay.context, R.color.sushi_white)
                            overlay.setBackgroundColor(color)
                        }
                    }
                    else -> fragment.nitroOverlay?.visibility = View.GONE
                }
            }
            // Delegates referral screen resources to the shared helper above.
            27 -> handleReferralResource(t)
            28 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                val event = t as EventData<*>
                // Data that is not an ActionItemData is passed as null.
                viewModel.handleActionItem(event.data as? ActionItemData)
            }
            else -> {
                // Reached by any selector other than 0 to 28, so an unmatched selector needs a
                // DiningSearchV14Fragment target.
                val fragment = target as DiningSearchV14Fragment
                val toggleData = t as ToggleData?
                if (toggleData?.clickAction != null) {
                    fragment.setGoldToggleData(toggleData)
                } else {
                    fragment.setGoldToggleData(null)
                }
            }
        }
    }
}
