/*
 * Routes values from observed data to one of many screens: onChanged switches on the fixed kind,
 * casts target and value to the types that branch expects, and then updates that screen's views,
 * adapter, view model or activity result. Kinds 0 to 25 each have their own branch, and any other
 * kind value runs the last branch, which updates wallet dashboard pills. Both target and kind are
 * set once at construction, so each instance always runs the same branch. A kind paired with a
 * target or value of a different type fails with a ClassCastException at the first cast of that
 * branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.utils.AlertDialogUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceViewModel
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getImageLoadConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retry.recyclerview.RetryAdapter
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.wallet.ZWalletCartFragment
import payments.zomato.wallet.ZWalletPillData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

// Shared observer whose [kind] selects which screen handles the emitted value.
class ObserverDispatcher3(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Runs on each emission and does nothing beyond the branch chosen by kind. Several branches
     * cast the value to a nullable type and treat null as "nothing to show" or "hide". Others cast
     * to a non-null type, so a null emission fails at that cast.
     */
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> {
                val target = this.target as FeedingIndiaCartFragment
                val data = value as NitroOverlayData
                target.overlay.setItem(data)
                // Any overlay type other than 0 hides the cart button container, and type 1 also
                // asks the view model to fetch the cart again. With overlayType 1 both happen;
                // with 2 only the button is hidden; with 0 neither step runs and the button keeps
                // its current visibility.
                if (data.overlayType != 0) target.cartButtonContainer.setVisibility(View.GONE)
                if (data.overlayType == 1) target.getViewModel().fetchCartData()
            }
            1 -> {
                val target = this.target as NotificationPrefsFragment
                val data = value as Boolean
                // A true value means work is in progress. The progress view is shown and the
                // button text is cleared so only the spinner appears, and false restores the
                // save-changes label from resources.
                target.zprogressview.setVisibility(if (data) View.VISIBLE else View.GONE)
                target.button.setText(if (data) "" else ResourceUtils.getString(R.string.book_save_changes))
            }
            2 -> {
                val target = this.target as ProMembershipRefundFragment
                val data = value as ZTextData?
                if (data != null)
                    // Only non-null titles are forwarded, and nothing happens when interaction is
                    // null.
                    target.interaction?.setTitleData(data)
            }
            3 -> {
                val target = this.target as SubscriptionFragment
                val data = value as ActionItemData?
                if (data != null && data.actionData is AlertData) {
                    // A missing action type becomes an empty string, which matches neither alert
                    // type below, so the alert is skipped. The actions are shown only when
                    // actionData is an AlertData.
                    val actionType = data.actionType ?: ""
                    val alertData = data.actionData as AlertData
                    // Both type checks ignore case. The second type alert is shown through
                    // AlertDialogUtils with a listener bound to the fragment, while the
                    // custom_alert type goes through BaseAlertPopupUtils with the fragment's
                    // context and activity and a null final argument. Any other action type shows
                    // nothing.
                    if (actionType.equals("custom_alert_type_2", true)) {
                        AlertDialogUtils.showAlert(target.activity, alertData, com.application.zomato.subscription.view.SubscriptionAlertListener(target))
                    } else if (actionType.equals("custom_alert", true)) {
                        val context = target.context
                        val activity = target.activity
                        // Fails fast when the popup communicator has not been initialised yet
                        androidx.compose.ui.CommunicatorRegistry.communicatorOrNull
                        BaseAlertPopupUtils.showAlertPopup("Tastely", context, activity, alertData, null)
                    }
                }
            }
            4 -> {
                val target = this.target as HomeActivity
                val data = value as Boolean?
                target.pagerAdapter
            }
            5 -> {
                val target = this.target as ZomatoPayV3CartFragment
                val data = value as ZTextData?
                if (data == null) {
                    // A null message hides the message container and sets the title text to black.
                    // A non-null message shows the container with the message and sets the title
                    // to white. The colour is changed only while the fragment has a context.
                    target.binding.messageContainer.visibility = View.GONE
                    target.context?.let { target.binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.sushi_black)) }
                } else {
                    target.binding.messageContainer.visibility = View.VISIBLE
                    target.binding.messageText.setTextData(data)
                    target.context?.let { target.binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.sushi_white)) }
                }
            }
            6 -> {
                val target = this.target as PostOrderPaymentActivity
                // The toast is shown only while the activity is neither finishing nor destroyed.
                // Here `and` evaluates both checks without short-circuiting.
                val data = value as String?
                if (!target.isFinishing() and !target.isDestroyed()) Toast.makeText(target, data, Toast.LENGTH_SHORT).show()
            }
            7 -> {
                val target = this.target as DineCheckoutCartFragment
                val data = value as DineCartPaymentFailureUIData?
                if (data != null) {
                    // A null failure leaves the failure container as it is, so this branch can
                    // only reveal the container. Each view is reached through a safe call, so
                    // missing views are skipped one by one.
                    target.failureContainer?.setVisibility(View.VISIBLE)
                    // The touch listener is set on the container, not on its buttons.
                    target.failureContainer?.setOnTouchListener(com.library.zomato.ordering.dine.checkoutCart.view.ConsumeTouchListener())
                    target.failureTitle?.text = data.title
                    target.failureMessage?.text = data.message
                    target.failureButton?.text = data.buttonText
                    // The failure button and the try-again button each get a dispatcher carrying
                    // the same failure data and fragment, told apart by their first arguments.
                    target.failureButton?.setOnClickListener(com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener(2, data, target))
                    target.tryAgainButton?.text = data.tryAgainText
                    target.tryAgainButton?.setOnClickListener(com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher(5, data, target))
                }
            }
            8 -> {
                val target = this.target as GiftingFragment
                val data = value as GiftingPageFetchResponse
                // The let block returns the banner only when its url is non-empty and returns null
                // otherwise. So the run block below handles both a missing banner and an empty
                // url, and in either case it hides the billboard.
                data.headerBanner?.let {
                    if (!it.url.isNullOrEmpty()) {
                        // The image height is the screen width divided by 1.14 and truncated. For
                        // example, a width of 1080 gives 947.37, so the height is 947.
                        val screenHeight = (ViewUtils.getScreenWidth() / 1.14).toInt()
                        // The transition begins before the layout and visibility change so that
                        // the change fades in. The hide path passes null instead of a Fade.
                        TransitionManager.beginDelayedTransition(target.billBoardContainer, Fade(1))
                        val layoutParams = target.billboardImage.layoutParams
                        // The new height is written into the existing layout params object, and
                        // nothing is set when the image has no params.
                        layoutParams?.height = screenHeight
                        target.billBoardLayout.setVisibility(View.VISIBLE)
                        ZImageLoader.loadImage(target.billboardImage, it.url, getImageLoadConfig(null, target.billboardImage), null)
                        it
                    } else {
                        null
                    }
                } ?: run {
                    TransitionManager.beginDelayedTransition(target.billBoardContainer, null)
                    target.billBoardLayout.setVisibility(View.GONE)
                }
                // The bottom button is set up on every emission, whether or not there is a banner.
                target.bottomButton.setButtonData(data.bottomButton, R.dimen.dimen_0)
                target.bottomButton.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickDispatcher(4, data, target))
                // The button is enabled and clickable only when isActionDisabled equals 0. A null
                // bottomButton compares null with 0, which is false, so the button ends up
                // disabled.
                target.bottomButton.setEnabled(data.bottomButton?.isActionDisabled == 0)
                target.bottomButton.setClickable(data.bottomButton?.isActionDisabled == 0)
            }
            9 -> {
                val target = this.target as CartFragmentViewModel
                // The emitted value carries nothing, and every emission makes the repository fetch
                // the cart again.
                value as Void?
                target.cartRepo.fetchCart()
            }
            10 -> {
                val target = this.target as AutoSuggestionV14Fragment
                val data = value as Resource<*>?
                when (data?.status) {
                    // Success clears the search progress, resets the overlay to type 0, marks
                    // load-more finished and removes the list's layout animation before inserting
                    // items. How the items are used then depends on the view model's current
                    // request type.
                    Resource.Status.SUCCESS -> {
                        val items = data.data as List<UniversalRvData>?
                        target.searchBarHost?.showProgress(false)
                        target.overlay?.setOverlayType(0)
                        target.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        target.searchRecyclerView.setLayoutAnimation(null)
                        when (target.viewModel?.autoSuggestionRequestType) {
                            RequestType.FIRST_FETCH -> {
                                if (items != null) {
                                    target.adapter?.setData(items)
                                    // On a first fetch the list is replaced, and the first item is
                                    // passed on only when the list is not empty. A null list
                                    // leaves the adapter unchanged.
                                    if (items.size > 0) {
                                        target.onFirstItemLoaded(items[0])
                                    }
                                }
                            }
                            // Load-more results are appended to the existing items. A
                            // LOAD_MORE_FILTER success falls into the empty else and adds nothing.
                            RequestType.LOAD_MORE -> {
                                if (items != null) {
                                    target.adapter?.let { HelperAdapter.appendData(it, items) }
                                }
                            }
                            else -> {}
                        }
                    }
                    // While loading, a first fetch clears old results only when the adapter holds
                    // items. Both load-more kinds start the load-more indicator, and the filter
                    // kind adds a progress payload.
                    Resource.Status.LOADING -> {
                        target.searchBarHost?.showProgress(true)
                        when (target.viewModel?.autoSuggestionRequestType) {
                            RequestType.FIRST_FETCH -> {
                                if ((target.adapter?.itemCount ?: 0) > 0) {
                                    target.adapter?.clearData()
                                }
                            }
                            RequestType.LOAD_MORE -> {
                                target.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            }
                            RequestType.LOAD_MORE_FILTER -> {
                                target.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS())
                            }
                            else -> {}
                        }
                    }
                    // Errors stop the search progress. A failed first fetch calls toggleEmptyState
                    // with false, and the two load-more kinds put the load-more row into its error
                    // state, the filter kind with a filter-error payload.
                    Resource.Status.ERROR -> {
                        target.searchBarHost?.showProgress(false)
                        when (target.viewModel?.autoSuggestionRequestType) {
                            RequestType.FIRST_FETCH -> {
                                target.toggleEmptyState(false)
                            }
                            RequestType.LOAD_MORE -> {
                                target.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            RequestType.LOAD_MORE_FILTER -> {
                                target.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR())
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            11 -> {
                val target = this.target as FullScreenVideoPlayer2Activity
                value as Void?
                val rv = target.rv
                val linearLayoutManager = target.rvLayoutManager
                linearLayoutManager.findFirstVisibleItemPosition()
                // Moves to the item after the current one only while it exists. For example, with
                // currentRvPosition 3 and 4 items, nextPosition is 4, which is not below 4, so
                // nothing happens. With no adapter the count is 0, so nothing happens either.
                val nextPosition = target.currentRvPosition + 1
                if (nextPosition < (rv.adapter?.itemCount ?: 0)) {
                    rv.smoothScrollToPosition(nextPosition)
                    // findViewByPosition returns null when the next row is not laid out yet. In
                    // that case the smooth scroll still runs but no video is started.
                    val view = linearLayoutManager.findViewByPosition(nextPosition)
                    if (view != null) {
                        target.rv
                        // The position passed to playVideoAt is read back from the found row view,
                        // not taken from nextPosition.
                        target.playVideoAt(target.rv.getChildAdapterPosition(view))
                    }
                }
            }
            12 -> {
                val target = this.target as GiftCardBalanceFragment
                // The event's payload is not used. Each emission clears the adapter first and then
                // asks the view model to load again, so the old rows are removed before new data
                // arrives.
                val data = value as EventData2<*>?
                target.adapter?.clearData()
                (target.viewModelLazy.value as GiftCardBalanceViewModel).loadData()
            }
            13 -> {
                val target = this.target as GiftCardOrderSummaryFragment
                val data = value as HeaderData?
                (if (target.isAdded) target else null)?.let { fragment ->
                    val activity = fragment.getActivity()
                    // Only the back-button listener depends on the fragment being added and its
                    // activity being alive. The title and action button below are updated in any
                    // case.
                    if (activity != null && !activity.isFinishing and !activity.isDestroyed()) {
                        target.backButton?.setOnClickListener(com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.CloseActivityClickListener(activity))
                    }
                }
                // A null header still sets the title view, with ZTextData built from a null title.
                target.titleView?.setTextData(ZTextData.create(35, data?.title))
                // Only the first button in the list is used, and an empty list or a first entry
                // that is null leaves the action button untouched.
                data?.buttonList?.let { buttonList ->
                    (ListUtils2.getOrNull(0, buttonList) as ButtonData?)?.let { buttonData ->
                        target.actionButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                        target.actionButton?.setOnClickListener(com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.SnippetActionClickListener(5, target, buttonData))
                    }
                }
            }
            14 -> {
                // This branch only hands the fragment and the list to the fragment's own static
                // handler.
                CrystalFragmentV2.onListChanged(this.target as CrystalFragmentV2, value as List<*>?)
            }
            15 -> {
                val target = this.target as DiningSearchV14Fragment
                val data = value as SnippetResponseData?
                val snippetDataType = (data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let { ListUtils2.getOrNull(0, it) as UniversalRvData? } as? V2ImageTextSnippetDataType53
                if (snippetDataType != null) {
                    target.headerContainer?.let { TransitionManager.beginDelayedTransition(it, Fade(1)) }
                    // Showing the header sets the status bar type to LIGHT, hides the search bar
                    // and header shadow, and shows the header container and snippet.
                    target.statusBarType = CurrentStatusBar.LIGHT
                    target.headerContainer?.setVisibility(View.VISIBLE)
                    target.headerSnippet?.setVisibility(View.VISIBLE)
                    target.headerSnippet?.setData(snippetDataType)
                    target.searchBarContainer?.setVisibility(View.GONE)
                    target.headerShadow?.setVisibility(View.GONE)
                    val gradientColorData = snippetDataType.gradientColorData
                    // When a gradient is present and the header container exists, a left-to-right
                    // gradient is applied and the early return ends onChanged, which skips the
                    // colour fallback below. If the gradient data or the container is null,
                    // execution falls through to that fallback.
                    if (gradientColorData != null) {
                        val applied = target.headerContainer?.let {
                            it.setGradientBackground(gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                            Unit
                        }
                        if (applied != null) {
                            // This return leaves the whole onChanged method, not only this branch.
                            return
                        }
                    }
                    // No gradient could be applied, so fall back to the plain background colour
                    target.context?.let { context ->
                        context.getColorFromData(snippetDataType.bgColor)?.let { color ->
                            target.headerContainer?.setBackgroundColor(color.toInt())
                        }
                    }
                }
            }
            16 -> {
                val target = this.target as com.zomato.library.locations.address.v2.rv.AddressTagFieldViewHolder
                val data = value as AddressTag?

                target.errorText.setVisibility(View.GONE)
                // nonDefaultTagsShown tracks whether the non-default tags are in the list. Picking
                // a default tag while they are shown removes them, and picking no tag or a
                // non-default one while they are hidden inserts them. In the other two
                // combinations the list is left alone, but the error text is still hidden.
                if (data != null && data.getDefault() && target.nonDefaultTagsShown) {
                    // The removal starts at index 0, where the other branch inserts the
                    // non-default tags, and passes itemCount - 1 as its second argument. For
                    // example, 5 items gives removeRange(0, 4).
                    target.adapter?.let { adapter -> adapter.removeRange(0, adapter.itemCount - 1) }
                    target.nonDefaultTagsShown = false
                } else if ((data == null || !data.getDefault()) && !target.nonDefaultTagsShown) {
                    // Each non-default tag is wrapped with the currently selected tag and the
                    // enabled flag, then inserted at the front of the adapter.
                    target.tagField?.let { addressTagModel ->
                        target.adapter?.let { adapter ->
                            addressTagModel.list.filter { addressTag -> !addressTag.getDefault() }.map { address ->
                                AddressTagWithSelection(address, addressTagModel.selectedAddressTag, addressTagModel.tagsEnabled)
                            }.let { tags ->
                                adapter.addData(0, tags.toMutableList())
                            }
                        }
                        // The flag is set only when tagField is non-null, even if there is no
                        // adapter and nothing was inserted.
                        target.nonDefaultTagsShown = true
                    }
                    // Scrolls to the top so that the inserted tags are visible. It runs even when
                    // tagField was null.
                    target.recyclerView.scrollToPosition(0)
                }
            }
            17 -> {
                val target = this.target as LocationMapFragment
                val data = value as ZLatLng?
                target.currentLatLng = data
                // The coordinates are stored even when they are null or the map is not ready, but
                // the camera moves only when both a location and a ready map are present.
                if (data != null && target.isMapReady) {
                    target.moveMapTo(data)
                }
            }
            18 -> {
                val target = this.target as LocationSearchActivity
                val data = value as ZomatoLocation?
                KeyboardUtils.hideKeyboard(target)
                // The picked location goes back to the caller in the extra_zomato_location extra,
                // with result code -1, which is Activity.RESULT_OK. It is also passed to
                // communicateLocation before the activity finishes.
                val Intent = Intent()
                Intent.putExtra("extra_zomato_location", data)
                target.setResult(-1, Intent)
                LocationSearchActivity.communicateLocation(data!!)
                target.finish()
            }
            19 -> {
                val target = this.target as LocationSearchFragment
                // Only pairs whose second element is the ResultType.EXTERNAL constant are
                // forwarded, compared by identity, and only while the fragment is added. The first
                // element is passed to the search listener as an address result.
                val data = value as Pair<*, *>?
                if (target.isAdded && data != null && data.second === ResultType.EXTERNAL) {
                    target.callbacks?.get()?.getSearchListener()?.onAddressResult(data.first as AddressResultModel?)
                }
            }
            20 -> {
                val target = this.target as NativeOTPActivity
                val data = value as String?
                target.otpInfoText?.setText(data)
            }
            21 -> {
                val target = this.target as PaymentOptionsFragment
                val data = value as PaymentOptionsUtils.ResultData
                val Intent = Intent()
                // The payment method string itself is the extra key, and the method's data is the
                // value. The hosting activity then returns result code -1 (RESULT_OK) and
                // finishes.
                Intent.putExtra(data.getPaymentMethod(), data.getPaymentMethodData())
                target.getActivity()?.setResult(-1, Intent)
                target.getActivity()?.finish()
            }
            22 -> {
                // The emitted list, which may be null, is passed straight to submitList.
                val target = this.target as RetryAdapter
                target.submitList(value as List<UniversalRvData>?)
            }
            23 -> {
                val target = this.target as RetryV2BottomSheetFragment
                val data = value as Boolean?
                (if (target.isAdded) target else null)?.let { fragment ->
                    val activity = fragment.getActivity()
                    if (activity != null && !activity.isFinishing and !activity.isDestroyed()) {
                        // Runs only while the fragment is added and its activity is alive. true
                        // shows the loading state, and false shows the error state, which needs
                        // the activity.
                        if (data!!) target.noContentView?.setLoadingState() else target.noContentView?.setErrorState(activity)
                    }
                }
            }
            24 -> {
                val target = this.target as TopUpWalletBinding
                val data = value as String
                // The value is cast to a non-null String and becomes the top-up button label.
                target.topUpButton.setText(data)
            }
            25 -> {
                val target = this.target as ZWalletCartFragment
                val data = value as Boolean?
                target.errorContainer?.visibility = View.GONE
                target.loaderContainer?.visibility = View.GONE
                if (data == true) {
                    target.walletContainer?.visibility = View.VISIBLE
                } else {
                    target.walletContainer?.visibility = View.GONE
                }
            }
            else -> {
                val target = this.target as ZWalletDashboardFragment
                val data = value as List<ZWalletPillData>?
                val selectedTabIndex = ZWalletUtil.getPillsSectionPosition(target.adapter).first
                selectedTabIndex?.let { tabIndex ->
                    val previouslySelectedIndex = Ref.IntRef()
                    // -1 means that no selected pill has been found. The IntRef lets the lambdas
                    // below change the index and lets the posted runnable read it.
                    previouslySelectedIndex.element = -1
                    // The row is used only when it is a HorizontalRvData. Otherwise the inner
                    // block is skipped for every pill and no change is sent.
                    val pillModel = target.adapter?.getItem(tabIndex) as UniversalRvData?
                    val horizontalData = pillModel as? HorizontalRvData
                    // For each emitted pill, the loop finds the first item in the row with the
                    // same id, or -1 if none matches, and sends an ItemChanged payload for that
                    // index to the row. For example, if pill B matches at index 2 and is selected,
                    // 2 is recorded. When several emitted pills are selected, the last one wins.
                    data!!.forEach { pillData ->
                        horizontalData?.horizontalListItems?.let { items ->
                            var newlySelectedIndex = -1
                            // The check on -1 keeps the first matching index when ids repeat.
                            items.forEachIndexed { index, item ->
                                if (newlySelectedIndex == -1 && item is ZWalletPillData && item.id == pillData.id) {
                                    newlySelectedIndex = index
                                }
                            }
                            if (pillData.isSelected == true) {
                                previouslySelectedIndex.element = newlySelectedIndex
                            }
                            // The row is notified once per emitted pill, and the payload names the
                            // index inside the row. The index may be -1 when no item matched.
                            target.adapter?.notifyItemChanged(tabIndex, HorizontalListVR.HorizontalVRPayload.ItemChanged(newlySelectedIndex, pillData))
                        }
                    }
                    if (previouslySelectedIndex.element != -1) {
                        // Scrolling is posted to the container view so that it runs after the
                        // pending item updates. It happens only when a selected pill matched an
                        // item, and no runnable is posted if containerView is null.
                        target.containerView?.post(payments.zomato.wallet.dashboard.view.ScrollToSelectedPillRunnable(target, tabIndex, previouslySelectedIndex))
                    }
                }
            }
        }
    }
}
