/*
 * Routes LiveData updates to screen-specific handlers through one shared Observer class, selected
 * by an integer instead of a separate observer class per screen. Each instance holds a target
 * object and a callbackId. onChanged switches on that id, casts target and value to the types that
 * branch expects, and applies the update to that screen's views, adapters or view models. Callers
 * must pair each id with a target of the matching type and with LiveData whose values match, or
 * the unchecked casts throw ClassCastException. Several branches return early when a fragment is
 * not added or its activity is finishing or destroyed.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.language.sideProfile.genericForm.MultiClickListener
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.TabHighlightData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.TabHighlightHandler
import com.zomato.cartkit.CartHelper
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationMapCallBacks
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.ShowSimilarCartActionData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.wallet.ZWalletCartFragment

/**
 * Observer that forwards LiveData changes to the owner selected by [callbackId].
 */
class ObserverDispatcher2(val target: Any, val callbackId: Int) : Observer<Any?> {
    /**
     * Runs on every LiveData emission. The id chosen at construction fixes which branch runs, so
     * the same value type can mean different things for different ids.
     */
    override fun onChanged(value: Any?) {
        when (callbackId) {
            0 -> {
                val actionSheet = target as BottomSheetBookmarkCollectionAction
                // A non-null Boolean is required here; a null emission makes the cast throw. The
                // loader shows only while data is being fetched.
                val isFetchingData = value as Boolean
                actionSheet.loader?.visibility = if (isFetchingData) View.VISIBLE else View.GONE
            }
            1 -> {
                val activity = target as QrCaptureActivity
                // Only the emission matters, not its value, so every change triggers one scan
                // event.
                val ignore = value as Void?
                activity.onScanEvent()
            }
            2 -> {
                val activity = target as HomeActivity
                // Array index i is used as the bottom tab position. For example, element 2
                // highlights the third tab. A null array does nothing, and so does a navigation
                // bar that is not a TabHighlightHandler, because of the safe cast.
                val highlights = value as Array<TabHighlightData>?
                highlights?.forEachIndexed { i, data -> (activity.binding.bottomNavigationBar as? TabHighlightHandler)?.setTabHighlight(i, data) }
            }
            3 -> {
                val fragment = target as ZPLMatchFragment
                val eventData = value as EventData2<*>
                // The post body comes from the event's TriviaRefreshPagesModel and is converted to
                // a map before the view model reloads. Data of any other type passes a null post
                // body into that conversion.
                fragment.viewModel?.getData(ZUtilKT.getHashMapFromPostBody((eventData.data as? TriviaRefreshPagesModel)?.postBody))
            }
            4 -> {
                // The handler is static on the fragment, so both target and dialog data are passed
                // in explicitly.
                DineSuborderCartFragment.showErrorDialog(target as DineSuborderCartFragment, value as DineSuborderCartErrorDialogData)
            }
            5 -> {
                val fragment = target as HomeListFragment
                // The outer let yields null when the data is not SimilarCartEventData or its
                // action list is null. That null is what sends control to the run block below.
                val eventData = value as EventData2<*>
                (eventData.data as? SimilarCartEventData)?.let {
                    it.actionItemDataList?.let { it1 ->
                        for (item in it1) {
                            // Similar-cart actions are resolved only for the page that raised
                            // them. For example, an event with pageIdentifier "A" is acted on by a
                            // fragment whose page identifier is "A" and ignored by every other
                            // fragment. A null identifier is always ignored.
                            if (item.actionData is ShowSimilarCartActionData) {
                                    if ((eventData.data as? SimilarCartEventData)?.pageIdentifier != null && (eventData.data as SimilarCartEventData).pageIdentifier == fragment.getPageInfo().pageIdentifier) {
                                        // Only this path passes the fragment as listener, so
                                        // results of similar-cart actions come back to it.
                                        ActionClickHelper.handleActionItem(
                                                item,
                                                fragment.activity,
                                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                                                listener = fragment)
                                    }
                            } else {
                                // Every other action item is resolved regardless of page, with no
                                // listener attached.
                                ActionClickHelper.handleActionItem(
                                        item,
                                        fragment.activity,
                                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                            }
                        }
                    }
                }
                    ?: run {
                        // No event data or no action items to resolve
                        fragment.onActionResult(null)
                    }
            }
            6 -> {
                val fragment = target as BaseCartFragment
                // A null emission is ignored, so clearing the LiveData does not open or close a
                // sheet.
                val data = value as GenericBottomSheetData?
                data?.let {
                    fragment.openGenericBottomSheet(it)
                }
            }
            7 -> {
                val fragment = target as BaseMenuCustomizationFragment
                // true puts the add button into its active look and enables the stepper; false
                // puts it into its grey look and disables the stepper.
                val showButton = value as Boolean
                fragment.addButton.apply {
                    if (showButton) {
                        // The click listener is replaced on each emission, so the active and
                        // inactive states each keep their own click handling.
                        setOnClickListener(MultiClickListener(fragment, 15))
                        var buttonColor: Int? = null
                        context?.let {
                            // The accent colour is resolved from theme data. If there is no
                            // context or it resolves to null, the primary colour below is used
                            // instead.
                            AtomicViewUtils.getColorFromData(it, ColorData("accent", "500"))?.let { color ->
                                buttonColor = color
                            }
                        }
                        setButtonColor(buttonColor ?: resources.getColor(R.color.color_primary))
                        setTextColor(resources.getColor(R.color.sushi_white))
                    } else {
                        // The inactive state still gets a click listener rather than none, so taps
                        // on the greyed button are still dispatched.
                        setOnClickListener(ClickDispatcher(8, fragment, this))
                            setButtonColor(resources.getColor(R.color.sushi_grey_200))
                            setTextColor(resources.getColor(R.color.sushi_grey_400))
                    }
                }
                // The stepper state mirrors the button state and is set after the button is
                // styled.
                if (showButton) {
                    fragment.dishStepper.enable()
                } else {
                    fragment.dishStepper.disable()
                }
            }
            8 -> {
                val fragment = target as CartFragment
                val eventData = value as EventData2<*>
                (eventData.data as? String)?.let {
                    if (it == "order_success_state") {
                        // The view model is optional, so this does nothing while it is null.
                        fragment.viewModel?.let { viewModel ->
                            viewModel.onOrderSuccess()
                        }
                    } else if (it == "crystal_polling_state") {
                        // For the polling state, the cart repo's last stored online-order response
                        // is posted again as a success resource, so observers of
                        // orderResponseLiveData see it again. Nothing is posted if the premium
                        // checkout flow, its repo or the stored response is null.
                        fragment.viewModel?.let { viewModel ->
                            viewModel.cartDataProvider.premiumCheckoutFlow?.cartRepo?.run {
                                makeOnlineOrderResponse?.let {
                                    orderResponseLiveData.postValue(NetworkResource.success(it))
                                }
                            }
                        }
                    }
                }

            }
            9 -> {
                val fragment = target as ChangeCustomizationFragment
                val items = value as List<Any>

                 // The list is copied into a new ArrayList before being handed to the adapter, so
                 // the adapter does not hold the emitted list instance.
                 fragment.adapter.setItems(ArrayList<Any?>(items))
            }
            10 -> {
                val fragment = target as MenuTabFragment
                val data = value as SnippetResponseData

                // The snippet data must be TabSnippetType5Data, or the cast throws.
                fragment.stickyTabSnippetType5.setData(data.snippetData as TabSnippetType5Data)
                fragment.sortFilterContainer?.setPadding(0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, 0)
                // The search filter's top padding falls back to 0 when no value has been stored.
                fragment.searchFilterView.setPadding(0, fragment.searchFilterTopPadding ?: 0, 0, 0)

                // The sticky tab height is measured only while it is still null or 0. For example,
                // a first emission measuring 120 stores 120 and sets the expanded height to 120.
                // Later emissions keep 120 because it is no longer in the list.
                if (fragment.stickyTabHeight in listOf(null, 0)) {
                    fragment.stickyTabHeight = fragment.stickyTabSnippetType5.getMeasuredHeight()
                    fragment.stickyTabHeight?.let { fragment.expandCollapseViewUtil?.expandedHeight = it }
                }
                // The sticky tab is hidden after its data and height are set, so measuring happens
                // before it is hidden.
                fragment.stickyTabSnippetType5.visibility = View.GONE
            }
            11 ->{
                val fragment = target as OfferItemSelectionSheetFragment
                val availableContributors = value as List<Any>?
                if (fragment.activity?.isFinishing != false) return
                // A null or empty list closes the sheet instead of showing an empty list. State
                // loss is allowed so the dismiss does not depend on saved state.
                if (availableContributors.isNullOrEmpty()) {
                    fragment.dismissAllowingStateLoss()
                } else {
                fragment.adapter?.setItems(availableContributors)

                }
            }
            12->{
                val fragment = target as OrderForSomeOneFragment
                // The emitted value is not used; every emission refreshes the whole adapter.
                val contributor = value as Boolean?
                fragment.adapter?.notifyDataSetChanged()
            }
            13->{
                val activity = target as TvShowDetailActivity
                val data = value as ZTextData?
                AtomicViewUtils.setZTextData(activity.bottomSheetSubtitle3, data)
                // The fall-down animation replays on every emission, including a null text.
                activity.bottomSheetSubtitle3.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.item_animation_fall_down))
            }
            14->{
                val fragment = target as GiftCartFragment
                // Only a non-null value goes on, and only while the fragment is added and its
                // activity is neither finishing nor destroyed.
                val noCvvData = value as NoCvvDetailsData?
                noCvvData?.let {
                    (fragment.takeIf { it1 -> it1.isAdded })?.let { mfragment ->
                        mfragment.activity?.let {mActivity ->
                            if (mActivity.isFinishing || mActivity.isDestroyed)
                                // This return exits onChanged entirely, not just the enclosing
                                // lambda.
                                return
                            // The fragment's child fragment manager is passed so anything shown
                            // for the no-CVV flow is hosted by this fragment.
                            CartHelper.handleNoCvvDetails(fragment, mfragment.childFragmentManager, fragment.noCvvFlowListener, it)
                        }
                    }

                }
            }
            15->{
                val activity = target as BaseGenericFormActivity
                val genericFormResponse = value as GenericFormResponse?
                activity.getFormViewModel()?.apply {
                    // A dismiss_page action posts shouldDismissPage before the action itself is
                    // posted. Every page-load action, including dismiss_page, is then posted to
                    // pageLoadAction.
                    genericFormResponse?.pageLoadAction?.let {
                        if(it.actionType == "dismiss_page")
                            shouldDismissPage.postValue(true)
                        pageLoadAction.postValue(it)
                    }
                }
                // Runs even when the response or the view model is null, and passes the inner
                // response as-is.
                activity.handleFormResponse(genericFormResponse?.response)
            }
            16->{
                val fragment = target as CrystalTopFragmentV2
                // The emitted value is ignored; any change refreshes the map if the map view and
                // its fragment exist.
                fragment.mapView?.mapFragment?.refreshMap()
            }
            17->{
                val fragment = target as TrBookingFragment
                val eventData = value as EventData2<*>
                // Data of any other type reaches refreshPage as null. onPageRefresh runs after the
                // view model call.
                fragment.getViewModel().refreshPage(eventData.data as? RefreshTrBookingPageActionData,null)
                fragment.onPageRefresh()
            }
            18->{
                val fragment = target as HCLobbyFragment
                val eventData = value as EventData2<*>
                val model = eventData.data as? TriviaRefreshPagesModel
                // The lobby reloads only for a matching page type. If the data is not a
                // TriviaRefreshPagesModel and the lobby's own page type is null, both sides are
                // null and the reload still happens, with postBody set to null.
                if (model?.pageType == fragment.initModel?.pageType) {
                    // The post body is stored on the init model before getData, which is called
                    // without arguments and so picks it up from there.
                    fragment.initModel?.postBody = model?.postBody
                    // The app bar is expanded without animation and the list scrolled to the top,
                    // so the reloaded page starts from its head.
                    fragment.appBarLayout?.setExpanded(true, false)
                    fragment.recyclerView?.scrollToPosition(0)
                    fragment.viewModel?.getData()
                }
            }
            19->{
                val fragment = target as LocationMapFragment
                // A null message leaves the container in its previous state.
                val messageData = value as MessageData?
                messageData?.let {data ->
                    fragment.binding.messageContainer.visibility = View.VISIBLE
                    fragment.binding.messageTitle.let { view -> AtomicViewUtils.setTextData(view, data.title) }
                    fragment.binding.messageSubtitle.let { view -> AtomicViewUtils.setTextData(view, data.subtitle) }
                    fragment.binding.errorText.let { view -> AtomicViewUtils.setTextData(view, data.errorData?.errorText) }
                    // This radius is shared by both corner-radii arrays below.
                    val r = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                    val errorData = data.errorData
                    // The error background colour is resolved only when there is error data and
                    // the fragment has a context.
                    val errorBgColor = if (errorData != null && fragment.context != null) {
                        AtomicViewUtils.getColorFromData(fragment.requireContext(), errorData.errorBgColor)
                    } else {
                        null
                    }
                    // True only when the error colour and data.bgColor both resolve. In that case
                    // errorContainer gets r on the first four radii and messageLayout gets r on
                    // the last four.
                    val isRenderedErrorBg = if (errorData != null && errorBgColor != null) {
                        fragment.binding.errorContainer.visibility = View.VISIBLE
                        ViewUtils.setBackgroundWithCornerRadii(errorBgColor, fragment.binding.errorContainer, floatArrayOf(r, r, r, r, 0F, 0F, 0F, 0F))
                        val color = fragment.context?.let {
                            AtomicViewUtils.getColorFromData(it, data.bgColor)
                        }
                        if (color != null) {
                            fragment.binding.arrowView.setColor(color)
                            ViewUtils.setBackgroundWithCornerRadii(color, fragment.binding.messageLayout, floatArrayOf(0F, 0F, 0F, 0F, r, r, r, r))
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    // The fallback covers missing error data, an unresolved error colour and an
                    // unresolved bgColor. It hides errorContainer, even if it was just made
                    // visible above, and gives messageLayout a uniform radius.
                    if (!isRenderedErrorBg) {
                        fragment.binding.errorContainer.visibility = View.GONE
                        fragment.context?.let {
                            AtomicViewUtils.getColorFromData(it, data.bgColor)
                        }?.let { color ->
                            fragment.binding.arrowView.setColor(color)
                            ViewUtils.setBackgroundWithCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_macro), color, fragment.binding.messageLayout)
                        }
                    }
                }

            }
            20->{
                val fragment = target as LocationSearchFragment
                // A null pair, or a fragment that is not added, does nothing.
                val pair = value as Pair<ZomatoLocation, ResultType>?
                if (pair != null && fragment.isAdded) {
                    val mAddressMapCallbacksRef = fragment.callbacksRef

                    // INTERNAL and EXTERNAL results go to separate callback methods; any other
                    // result type is ignored.
                    when(pair.second){
                        ResultType.INTERNAL -> {

                            if (mAddressMapCallbacksRef != null) {
                                // The callbacks are fetched from the reference on each emission,
                                // so a null result simply skips the notification.
                                val callbacks: LocationSearchFragment.LocationSearchFragmentCallbacks? = mAddressMapCallbacksRef?.get()

                                val addressMapCallBackbk: LocationMapCallBacks? = callbacks?.getLocationMapCallbacks()

                                addressMapCallBackbk?.onInternalLocationSelected(pair.first)
                            }
                        }
                        ResultType.EXTERNAL ->{

                            if (mAddressMapCallbacksRef != null) {
                                val callbacks: LocationSearchFragment.LocationSearchFragmentCallbacks? = mAddressMapCallbacksRef?.get()

                                val locationMapCallBacks: LocationMapCallBacks? = callbacks?.getLocationMapCallbacks()

                                locationMapCallBacks?.onExternalLocationSelected(pair.first)
                            }

                        }
                        else->{}
                    }

                }
            }
            21 -> {
                val model = target as BaseFeedViewModel
                val eventData = value as EventData2<*>
                (eventData.data as? DeleteCommentPayload)?.let {
                   // Only the exact status "success" posts the payload; any other status,
                   // including null, posts a generic error string instead.
                   when(it.status){
                       "success" -> model.deleteCommentLiveData.postValue(it)
                       else ->  model.errorMessageLiveData.postValue(ResourceUtils.getString(R.string.something_went_wrong_generic))
                   }
                }
            }
            22->{
                val fragment = target as FeedbackFragment
                // The value is passed on even when null, leaving it to the overlay to handle a
                // null item.
                val nitroOverlayData = value as NitroOverlayData?
                fragment.nitroOverlay?.setItem(nitroOverlayData)
            }
            23->{
                val fragment = target as ReviewDisplayFragment
                // first controls the rating container and second the header container. For
                // example, (true, false) shows ratings and hides the header.
                val visibilityTuple = value as Pair<Boolean, Boolean>
                val ratingDataVisibility = visibilityTuple.first
                val headerDataVisibility = visibilityTuple.second
                fragment.ratingContainer?.visibility = if (ratingDataVisibility) View.VISIBLE else View.GONE
                fragment.headerContainer?.visibility = if (headerDataVisibility) View.VISIBLE else View.GONE
            }
            24->{
                val fragment = target as CardCVVFragment
                val resource = value as Resource<MakePaymentResponse>?
                resource?.let {
                    // Status ordinal 0 returns the payment response to the caller, 1 shows its message
                    when(resource.status.ordinal){
                        0 -> {
                            // The payment response goes back to the calling activity under the
                            // "make_payment_response" extra.
                            val resultIntent = Intent().apply {
                                putExtra(
                                    "make_payment_response",
                                    resource.data as Serializable?
                                )
                            }
                            // The keyboard is hidden before the activity result is set and the
                            // activity finished.
                            fragment.activity?.let {
                                KeyboardUtils.hideKeyboard(it)
                            }
                            // requireActivity throws if the fragment is not attached when this
                            // branch runs.
                            fragment.requireActivity().setResult(
                                Activity.RESULT_OK,
                                resultIntent
                            )
                            fragment.requireActivity().finish()
                        }
                        1 ->{
                            // A toast is shown only when both the response and its message are
                            // non-null.
                            resource.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(fragment.context, it1, Toast.LENGTH_SHORT).show()

                                }
                            }

                        }
                        else ->{

                        }
                    }
                }
            }
            25->{
                val activity = target as NativeOTPActivity
                val trigger = value as Boolean
                // INVISIBLE rather than GONE, so hiding the progress keeps its layout space.
                activity.progressContainer?.visibility = if (trigger) View.VISIBLE else View.INVISIBLE
            }
            26->{
                val fragment = target as PaymentOptionsFragment
                val data = value as Bundle
                (fragment.takeIf { it.isAdded })?.let {
                    it.activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) return
                    val intent = Intent(activity, ZomatoAddCardActivity::class.java)
                    // The emitted bundle is forwarded unchanged as the add-card screen's extras.
                    intent.putExtras(data)
                    // Started from the activity, so the result is delivered to the activity's
                    // onActivityResult under the request code passed here.
                    activity.startActivityForResult(
                        intent,
                        7
                    )
                }}
            }
            27->{
                val fragment = target as RetryV2BottomSheetFragment
                val data = value as List<Any>
                // Adapter updates are skipped while the adapter is null.
                fragment.adapter?.setItems(data)
            }
            28->{
                val activity = target as VPAVerificationActivity
                // A null progress leaves the bar unchanged.
                val progress = value as Int?
                progress?.let { activity.progressBar?.progress = it }
            }
            else ->{
                // Any id outside 0 to 28, negative ones included, lands here, so such ids must be
                // paired with a ZWalletCartFragment target and a non-null list.
                val fragment = target as ZWalletCartFragment
                val data = value as List<Any>
                fragment.adapter?.setItems(data)
            }
        }
    }
}
