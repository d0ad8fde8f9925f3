/*
 * Routes LiveData emissions from many unrelated screens through one `Observer` whose integer
 * `type` picks the branch that handles them. Each branch casts the fixed `target` to one concrete
 * fragment, activity, sheet or view model, casts the emitted value to the payload that branch
 * expects, and then updates views, adapters or state, or starts navigation on that target. The
 * observer keeps no state of its own beyond `target` and `type`, which are fixed at construction.
 * Types 0 to 28 have their own branches, and any other number falls through to the address-list
 * branch. Whoever registers the observer must pair `type` with the matching target class and
 * LiveData payload, because every branch uses `as` casts that throw when they mismatch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.UpdateButtonActionModel
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventsSectionData
import com.application.zomato.search.events.viewModel.EventsCallbacks
import com.application.zomato.search.events.viewModel.SearchEventsViewModel
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.commonskit.phoneverification.model.VerifyCodeResponse
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartHost
import com.library.zomato.ordering.menucart.views.CartOosOverlayClickListener
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVPopupListener
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCartActivity.ShowLoaderTask
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.utils.ActionResolver
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.UniversalRvData
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadEvent
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.helpers.FeedbackUtils
import com.zomato.ui.android.mvvm.recyclerview.DataIdItem
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel
import com.zomato.zdatakit.utils.Utils
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment as DiningZomatoPayV3CartFragment

/**
 * Holds the receiver and the branch selector. The two must agree, since the first emission casts
 * `target` to the class its branch expects and throws `ClassCastException` on a mismatch.
 */
class ActionSheetObserver(val target: Any, val type: Int) : Observer<Any?> {

    /**
     * Called with each emitted value. Dispatch looks only at `type`, so the value's runtime class
     * must be what the chosen branch casts it to.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            // The value is a nullable message. It is shown only while the sheet has an activity,
            // so an emission that arrives after detaching is dropped without error.
            0 -> {
                with(target as BottomSheetBookmarkCollectionAction) {
                    val message = value as String?
                    activity?.let {
                        Utils.showMessage(it, message, null)
                    }
                }
            }
            // The payload names a button by `position` inside `buttonsContainer`. That child must
            // be a `FrameLayout` holding a `ZButton` at index 0 and a `ProgressBar` at index 1.
            // The `as?` casts and `?.let` turn a missing child or a different layout into a no-op
            // rather than a crash.
            1 -> {
                value as UpdateButtonActionModel
                with(target as BrandReferralFragment) {
                    val position = value.position
                    val buttonData = value.buttonData
                    val showLoader = value.showLoader
                    (buttonsContainer?.getChildAt(position) as? FrameLayout)?.let {
                        val zbutton = it.getChildAt(0) as? ZButton
                        val progressBar = it.getChildAt(1) as? ProgressBar
                        // Loading clears the label and shows the spinner in its place. The other
                        // state hides the spinner and reapplies `buttonData`, which restores the
                        // label that the loading state cleared.
                        if (showLoader) {
                            zbutton?.setText("")
                            if (progressBar != null) {
                                progressBar.visibility = View.VISIBLE
                            }
                        } else {
                            progressBar?.visibility = View.GONE
                            zbutton?.setButtonData(buttonData)
                        }
                    }
                }
            }
            // Hands the raw value to the fragment's static handler; no payload cast happens here.
            2 -> {
                GoldHistoryFragment.onHistoryData(target as GoldHistoryFragment, value)
            }
            // A null `BottomButtons` is forwarded as it is, and nothing happens when
            // `getMenuFragment2()` returns null.
            3 -> {
                val cartActivity = target as ResMenuCartActivity
                value as BottomButtons?
                with(cartActivity) {
                    getMenuFragment2()?.setBottomButtons(value)
                }
            }
            // Because of `?.`, the argument `value!!` is evaluated only when `listener` is
            // non-null. A null value is therefore ignored when there is no listener, but throws
            // when a listener is set.
            4 -> {
                value as ProHomePageInitModel?
                (target as ProPlanPageV2Fragment).listener?.openHomePage(value!!)
            }
            // The emitted list replaces the adapter's data wholesale, and a null list is ignored.
            // Reading `adapterLazy.value` initialises the adapter if it was not yet created.
            5 -> {
                with(target as GoldThankYouFragment) {
                    (value as List<*>?)?.let { newList ->
                        (adapterLazy.value as UniversalAdapter).setData(newList)
                    }
                }
            }
            // The value is a `Resource` whose status ordinal selects the success, error and
            // loading handling.
            6 -> {
                with(target as SearchEventsViewModel) {
                    (value as Resource<*>?)?.let {
                        // status ordinals: 0 success, 1 error, 2 loading
                        when (it.status.ordinal) {
                            // The loader row is dropped first, so it neither stays on screen nor
                            // takes part in the item-by-item comparison below.
                            0 -> {
                                onDataLoaded()

                                // A loader row, when present, is always expected as the last item,
                                // which is why it is removed at `itemCount - 1`.
                                getEventsAdapter().run {
                                    if (hasLoaderItem()) {
                                        removeItem(itemCount - 1)
                                    }
                                }

                                // The callback is read once and reused below for the title.
                                val eventsCallback = callback
                                eventsCallback?.onEventsLoaded()

                                // If the payload is null, `dataList` stays empty, and any existing
                                // items then fail the comparison and trigger a full reset.
                                val data = it.data as EventCollectionData?
                                val dataList = ArrayList<UniversalRvData>()
                                data?.events?.size

                                // Builds the rows in this order: an optional horizontal row for
                                // non-empty `eventCtls`, a section header when a repository
                                // exists, then the events. For example, 2 ctls, a repository and 3
                                // events give 5 rows: the ctl row, the header and e1 to e3.
                                if (data != null) {
                                    (data.eventCtls?.takeIf { ctlList -> ctlList.isNotEmpty() })?.let { ctlList ->
                                        dataList.add(EventCtlHorizontalRvData(ctlList))
                                    }

                                    // The same header data goes to three consumers: the list,
                                    // `headerViewModel` (refreshed through `notifyChange`) and
                                    // `sectionLiveData`. Each receives its own `EventsSectionData`
                                    // instance. With no repository, none of the three is updated.
                                    repository?.run {
                                        dataList.add(EventsSectionData(headerData))
                                        headerViewModel.sectionData = EventsSectionData(headerData)
                                        headerViewModel.notifyChange()
                                        sectionLiveData.value = EventsSectionData(headerData)
                                    }

                                    data.events?.let { events ->
                                        dataList.addAll(events)
                                    }
                                }

                                // Decides between replacing the list and appending to it by
                                // comparing the current items with the new rows index by index.
                                with(getEventsAdapter() as EventsCallbacks) {
                                    // Stays false only when every current item has a counterpart
                                    // at the same index with the same type and the same `dataId`.
                                    var shouldSubmitRawList = false
                                    items.forEachIndexed { index, universalRvData ->
                                        val item1 = CollectionUtils.getItem(index, dataList) as UniversalRvData?
                                        if (item1 != null && item1.type == universalRvData.type) {
                                            // if data of same type and id(optional)
                                            if ((universalRvData as? DataIdItem)?.dataId ?: -1 != (item1 as? DataIdItem)?.dataId ?: -2) {
                                                shouldSubmitRawList = true
                                            }
                                        } else {
                                            shouldSubmitRawList = true
                                        }
                                    }

                                    // In the example above, the append path adds only `subList(2,
                                    // 3)`, which is [C]. The items already shown are not rebound.
                                    if (shouldSubmitRawList) {
                                        setData(dataList)
                                    } else {
                                        addData(dataList.subList(items.size, dataList.size))
                                    }
                                }

                                // A successful response with an empty events list puts the
                                // overlay, with overlay type 1 and NCV type 2, in the last row. It
                                // replaces the loader row if one exists and otherwise is appended.
                                data?.events?.let { events ->
                                    if (events.isEmpty()) {
                                        overlayData.setOverlayType(1)
                                        overlayData.setNcvType(2)
                                        getEventsAdapter().run {
                                            if (hasLoaderItem()) {
                                                updateItem(itemCount - 1, overlayData)
                                            } else {
                                                addItem(itemCount, overlayData)
                                            }
                                        }
                                    }
                                }

                                // The title is pushed only when both the callback and a title are
                                // present.
                                data?.title?.let { text ->
                                    eventsCallback?.setTitle(text)
                                }
                            }
                            // On error, if the payload still carries events, the overlay is shown
                            // inline as the last row so the listed events stay visible. Otherwise
                            // the error goes through the full-screen overlay.
                            1 -> {
                                (it.data as EventCollectionData?)?.events?.takeIf { events -> events.isNotEmpty() }?.let { _ ->
                                    overlayData.setOverlayType(1)
                                    overlayData.setNcvType(1)
                                    getEventsAdapter().run {
                                        if (hasLoaderItem()) {
                                            updateItem(itemCount - 1, overlayData)
                                        } else {
                                            addItem(itemCount, overlayData)
                                        }
                                    }
                                    // The explicit `Unit` makes the `let` result non-null. Without
                                    // it, the `?: run` fallback could also fire after the inline
                                    // overlay had been handled.
                                    Unit
                                } ?: run {
                                    // The first call tolerates a null `overlayLiveData` value, but
                                    // the next line asserts non-null with `!!`, so this path
                                    // requires that value to be set.
                                    overlayLiveData.value?.setOverlayType(1)
                                    overlayLiveData.value!!.setNcvType(1)
                                    showOverlay(overlayLiveData.value)
                                }
                            }
                            // While loading with events already present, a loading-type overlay
                            // goes in the last row. With no events, `showLoading()` covers the
                            // whole screen instead.
                            2 -> {
                                (it.data as EventCollectionData?)?.events?.takeIf { events -> events.isNotEmpty() }?.let { _ ->
                                    overlayData.setOverlayType(2)
                                    getEventsAdapter().run {
                                        if (hasLoaderItem()) {
                                            updateItem(itemCount - 1, overlayData)
                                        } else {
                                            addItem(itemCount, overlayData)
                                        }
                                    }
                                    Unit
                                } ?: showLoading()
                            }
                            else -> {
                                // Any other status ordinal is ignored.
                                Unit
                            }
                        }
                    }
                }
            }
            // The emitted value is ignored. An empty user handle opens profile editing; otherwise
            // the existing handle is opened.
            7 -> {
                with(target as ProfileFragment) {
                    if (TextUtils.isEmpty(profileViewModel?.headerViewModel?.userHandle)) {
                        startActivity(EditProfileActivity.newIntent(context, null))
                    } else {
                        openUserHandle(profileViewModel?.headerViewModel?.userHandle)
                    }
                }
            }
            // The `ActionItemData` is resolved only while the fragment is added and its activity
            // is neither finishing nor destroyed. The first argument, 28, is passed through
            // unchanged.
            8 -> {
                with(target as ZFEDashboardFragment) {
                    if (isAdded) {
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            resolveActionItem(28, it, null, value as ActionItemData, null)
                        }
                    }
                }
            }
            // The emitted value is ignored. A cart refresh is requested only when the host
            // activity implements `CartHost`.
            9 -> {
                with(target as ZomatoPayV3CartFragment) {
                    if (isAdded) {
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            if (it is CartHost) it.refreshCart()
                        }
                    }
                }
            }
            // The payload is a `Pair` of the tapped `ButtonData` and a nullable post body string.
            // The body is injected into the button's API call by one of three routes.
            10 -> {
                val pair = value as Pair<*, *>
                with(target as ZPLFragment) {
                    val buttonData = pair.first as ButtonData
                    // For an auth action whose success action is `api_call_multi_action`, a copy
                    // is built that keeps `url`, `type` and `shouldNotUseV2` but replaces
                    // `postBody`. Auth actions with any other success action do nothing.
                    if (buttonData.clickAction?.actionType == "auth") {
                        val successAction =
                            (buttonData.clickAction?.actionData as? AuthActionData)?.successAction
                        if (successAction != null && successAction.actionType == "api_call_multi_action") {
                            val apiCallData = successAction.actionData as? APICallMultiActionData
                            // The rebuilt call is wrapped in a fresh auth action, so the auth step
                            // still precedes the call, just as in the button's own action.
                            ActionResolver.resolve(
                                ActionItemData(
                                    actionType = "auth",
                                    actionData = AuthActionData(
                                        ActionItemData(
                                            actionType = successAction.actionType,
                                            actionData = APICallMultiActionData(
                                                url = apiCallData?.url,
                                                postBody = pair.second as String?,
                                                type = apiCallData?.type,
                                                shouldNotUseV2 = apiCallData?.shouldNotUseV2
                                            )
                                        )
                                    )
                                ),
                                configData = actionConfigData,
                                context = requireContext(),
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    } else if (buttonData.clickAction?.actionType == "api_call_multi_action") {
                        // A direct `api_call_multi_action` gets the same post-body substitution,
                        // with no auth wrapper.
                        val apiCallData = buttonData.clickAction?.actionData as? APICallMultiActionData
                        ActionResolver.resolve(
                            ActionItemData(
                                actionType = "api_call_multi_action",
                                actionData = APICallMultiActionData(
                                    url = apiCallData?.url,
                                    postBody = pair.second as String?,
                                    type = apiCallData?.type,
                                    shouldNotUseV2 = apiCallData?.shouldNotUseV2
                                )
                            ),
                            configData = actionConfigData,
                            context = requireContext(),
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    } else {
                        // Any other action is resolved unchanged and without `actionConfigData`. A
                        // null `clickAction` does nothing.
                        buttonData.clickAction?.also {
                            ActionResolver.resolve(
                                it,
                                context = requireContext(),
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            // Sets the title text and then its gravity. A missing `textAlignment` falls back to
            // `Gravity.CENTER`. Because of the `!!`, the value must not be null.
            11 -> {
                with(target as GenericBottomSheet) {
                    val valueZtext = (value as ZTextData?)
                    ViewUtils.setTextData(binding.title, valueZtext)
                    binding.title?.gravity =
                        valueZtext!!.textAlignment?.let { ViewUtils.getGravityFromAlignment(it) }
                            ?: Gravity.CENTER
                }
            }
            // The payload pairs the `Intent` with a request code. Passing the code through
            // `Number.toInt()` accepts whatever numeric type was emitted. The activity is started
            // only while the fragment is attached and its activity is alive.
            12 -> {
                with(target as DineSuborderCartFragment) {
                    if (isAdded) {
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            (value as Pair<*, *>).apply {
                                startActivityForResult(first as Intent, (second as Number).toInt())
                            }
                        }
                    }
                }
            }
            // Delegates to the fragment's static handler with the nullable list.
            13 -> {
                val valuePair = (value as List<*>?)
                BaseMenuCustomizationFragment.onCustomisationData(target as BaseMenuCustomizationFragment, valuePair)
            }
            // Exactly one side is visible at a time. With no overlay type (including a null
            // value), the header and menu button show; otherwise the overlay shows and both are
            // hidden.
            14 -> {
                val value = value as NitroOverlayData?
                with(target as CartOosRecommendationFragment) {

                    if (value?.overlayType == null) {
                        overlay?.setVisibility(View.GONE)
                        header.visibility = View.VISIBLE
                        btMenu.visibility = View.VISIBLE
                    } else {
                        overlay?.setItem(value)
                        overlay?.let {
                            ViewUtils.setViewSpacing(
                                ResourceUtils.getDimen(R.dimen.sushi_spacing_base),
                                0,
                                it
                            )
                        }
                        // A new click listener bound to this fragment is attached on every
                        // emission that shows the overlay.
                        overlay?.setOverlayClickInterface(CartOosOverlayClickListener(this))
                        overlay?.setVisibility(View.VISIBLE)
                        header.visibility = View.GONE
                        btMenu.visibility = View.GONE
                    }

                }
            }
            // Reacts only to data for the currently selected index, so popups meant for other
            // indices are ignored. The data must be a `Pair` whose second element is a
            // `PopupObject`.
            15 -> {
                with(target as EDVCustomisationFragment) {
                    val indexedData = (value as EDVIndexedData<*>?)
                    if (indexedData != null && indexedData.index == selectedIndex) {
                        val alertTextData =
                            (((indexedData.data as
                                Pair<*, *>).second) as PopupObject)

                        // Builds a two-button alert from the popup's title and labels. The
                        // listener receives both the fragment and the indexed data so it can act
                        // on the tapped button.
                        ZAlertDialog.DialogBuilder(activity).apply {
                            title = alertTextData.title
                            button1 = alertTextData.btnLabel
                            button2 = alertTextData.cancelBtnLabel
                            dialogListener = EDVPopupListener(
                                this@with,
                                indexedData
                            )
                        }.show()
                    }
                }
            }
            // The loader change is queued through `enqueueAction` rather than applied at once, and
            // a null Boolean is passed through as it is.
            16 -> {
                val showLoaderVal = (value as Boolean?)
                with(target as MenuCartActivity) {
                    enqueueAction(ShowLoaderTask(this@with, showLoaderVal))
                }
            }
            // The payload pairs the selector's `InitModel` with its `FragmentCallbackType`. The
            // selector opens only when the host activity is a `MenuCartActivity`, and a null pair
            // fails the non-null cast.
            17 -> {
                val valuePair = (value as Pair<*, *>?)
                with(target as MenuTabFragment) {
                    (activity as? MenuCartActivity)?.run {
                        openOrderScheduleSelector(
                            (valuePair?.first as OrderScheduleSelectorFragment.InitModel),
                            (valuePair.second as OrderScheduleSelectorFragment.FragmentCallbackType)
                        )
                    }
                }
            }
            // The ordinals follow the same `Resource` status order as the events branch: 0
            // success, 1 error, 2 loading. A null emission is treated as a generic failure.
            18 -> {
                with(target as CheckPhoneVerificationFragment) {
                    if (value != null)
                        when ((value as Resource<*>).status.ordinal) {
                            1 -> {
                                // Uses the server's message when it is non-empty; a null response
                                // or blank message falls back to `error_try_again`.
                                var errorMessage =
                                    ((value as Resource<*>).data as VerifyCodeResponse?)?.message
                                        .let {
                                            if (!TextUtils.isEmpty(it))
                                                ((value as Resource<*>).data as VerifyCodeResponse).message
                                            else ResourceUtils.getString(R.string.error_try_again)
                                        }

                                Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_LONG)
                                    .show()

                                rootLayout.findViewById<View>(R.id.progress_bar_container).visibility =
                                    View.GONE
                            }

                            // The progress container is hidden on every success. The toast, the
                            // notice to the host and the keyboard dismissal happen only for a
                            // first number or in edit flow.
                            0 -> {
                                val verifyCodeResponse =
                                    ((value as Resource<*>).data as VerifyCodeResponse?)

                                rootLayout.findViewById<View>(R.id.progress_bar_container).visibility =
                                    View.GONE
                                verifyCodeResponse?.let {
                                    if (existingPhoneNumber.isNullOrBlank() || isEditFlow) {
                                        var message = if (!TextUtils.isEmpty(it.message)) {
                                            it.message
                                        } else ResourceUtils.getString(R.string.phone_verified)
                                        // The toast uses the server message, or `phone_verified`
                                        // when the message is empty. The host must be a
                                        // `PersonalDetailsActivity`, since it is cast with `as`
                                        // before `onPhoneVerified` receives the country and
                                        // number.
                                        Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show()
                                        (hostActivity as PersonalDetailsActivity).onPhoneVerified(
                                            countryId,
                                            phoneNumber
                                        )
                                        ZUtil.hideKeyboard(hostActivity)
                                    }
                                }
                            }
                            // The spinner is shown under the same first-number-or-edit-flow
                            // condition that gates the success handling.
                            2 -> {
                                if (existingPhoneNumber.isNullOrBlank() || isEditFlow) {
                                    rootLayout.findViewById<View>(R.id.progress_bar_container).visibility =
                                        View.VISIBLE
                                }
                            }
                        }
                    else {
                        Toast.makeText(
                            hostActivity,
                            ResourceUtils.getString(R.string.error_try_again),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        rootLayout.findViewById<View>(R.id.progress_bar_container).visibility =
                            View.GONE
                    }
                }
            }
            // Delegates the nullable list to the view model's static handler.
            19 -> {
                val serverPinCodes = (value as List<*>?)
                AutoSuggestViewModel.onSuggestionsData(target as AutoSuggestViewModel, serverPinCodes)
            }
            // The action button shows only when the activity has not hidden it and button data
            // exists; every other case hides it.
            20 -> {
                val buttonData = (value as ButtonData?)
                with(target as FullScreenVideoPlayer1Activity) {

                    if (!isButtonHidden() && buttonData != null) {
                        actionButton?.visibility = View.VISIBLE
                        actionButton?.setButtonData(buttonData)
                    } else actionButton?.visibility = View.GONE

                }
            }
            // `pendingRequest` is cleared before results are applied. A null payload or response
            // passes null results through.
            21 -> {
                val responseData = (value as ZomatoAwardsApiData?)
                with(target as ZomatoAwardsFragment) {
                    pendingRequest = null
                    setResults(responseData?.response?.results)
                }
            }
            // Any emission finishes the activity, whatever its value.
            22 -> {
                with(target as GiftCardLandingPageActivity) {
                    finish()
                }
            }
            // The payload pairs a message identifier with a `ChatCoreBaseResponse`, whose status
            // drives the loader and the list.
            23 -> {
                val valuePair = value as Pair<*, *>
                with(target as ReadReceiptsFragment) {
                    val response: ChatCoreApiStatus = (valuePair.second as
                        ChatCoreBaseResponse<*>).status

                    when (response) {
                        ChatCoreApiStatus.LOADING -> {
                            loader?.visibility = View.VISIBLE
                        }

                        ChatCoreApiStatus.SUCCESS -> {
                            val responseData =
                                (valuePair.second as ChatCoreBaseResponse<*>).data as ReadReceiptsResponse?

                            if (responseData?.success == true) {
                                var participantInfoItemDataList: ArrayList<ParticipantInfoItemData>? = null

                                if (viewModel?.selectedMessage != null) {
                                    val events: List<ReadEvent>? =
                                        ((valuePair.second as ChatCoreBaseResponse<*>).data as ReadReceiptsResponse?)
                                            ?.events?.readEvents
                                    participantInfoItemDataList = ArrayList()
                                    if (events != null) {
                                        for (event in events) {
                                            val userId = event.userId
                                            val clientId = event.clientId
                                            val userName = event.userName
                                            val photoUrl = event.photoUrl
                                            val ts = event.timestamp
                                            // An event missing any of the five fields is skipped,
                                            // so the list can end up shorter than `readEvents` or
                                            // empty.
                                            if (userId != null && clientId != null && userName != null &&
                                                photoUrl != null && ts != null
                                            ) {
                                                val timeStamp = ts.toLong()

                                                // `clientId` is used as the sender id, and together
                                                // with `userId` it decides whether the row belongs
                                                // to the current user.
                                                val senderId = clientId.toInt()

                                                val fromUserType =
                                                    if (ChatUtils.isCurrentUser(
                                                            senderId,
                                                            userId
                                                        )
                                                    ) OwnerType.SENDER else OwnerType.RECEIVER

                                                // Each row carries owner data and a subtitle that
                                                // joins the formatted day and time of the same
                                                // timestamp with a bullet character.
                                                participantInfoItemDataList.add(
                                                    ParticipantInfoItemData(
                                                        OwnerData(
                                                            fromUserType,
                                                            senderId,
                                                            userId,
                                                            name = TextData(
                                                                userName
                                                            ),
                                                            profilePic = ImageData(
                                                                photoUrl
                                                            )
                                                        ),
                                                        TextData(
                                                            "${
                                                                ChatDateUtils.formatDay(
                                                                    timeStamp
                                                                )
                                                            } \u2022 ${
                                                                ChatDateUtils.formatTime(
                                                                    timeStamp
                                                                )
                                                            }"
                                                        ),
                                                        null,
                                                        null
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }

                                // The list is applied only when the response belongs to the
                                // message currently shown, so responses for other messages are
                                // discarded. The adapter is cleared and refilled, not merged.
                                if (valuePair.first == messageId
                                ) {
                                    participantInfoItemDataList?.let {
                                        with(adapter) {
                                            clearItems()
                                            appendItems(it)
                                        }
                                    }
                                }
                            }
                            // The loader is hidden after every success status, even when `success`
                            // is false and the list is left untouched.
                            loader?.visibility = View.GONE
                        }
                        // A logout error goes to the logout handler and leaves the loader as it
                        // is.
                        ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                            logoutHandler?.onLogout()
                        }
                        ChatCoreApiStatus.ERROR -> {
                            loader?.visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
            // The event's payload is passed to `onPipClose` through an `as?` cast, so a payload of
            // another type arrives as null.
            24 -> {
                (value as EventData2<*>).let {
                    with(target as CrystalActivityV2) {
                        onPipClose(it.data as? PipCloseEventData)
                    }
                }
            }
            // Any emission triggers a refresh on the fragment's view model, if it has one.
            25 -> {
                with(target as CrystalFragmentV2) {
                    viewModel?.onRefresh()
                }
            }
            // Refreshes the page with a map holding only `res_id`, using an empty string when
            // `resId` is null. Events whose data is not `RefreshResPageV2ActionData` are ignored.
            26 -> {
                (value as EventData2<*>).let {
                    with(target as ResPageV2Fragment) {
                        (it.data as? RefreshResPageV2ActionData)?.let { actionData ->
                            val map = LinkedHashMap<String, String>()
                            map["res_id"] = actionData.resId ?: ""
                            getPageViewModel().refreshPage(map, true)
                        }
                    }
                }
            }
            // The payload pairs the review action with an id. The `as?` cast turns a non-`Int`
            // second element into null instead of throwing. A null review action opens nothing.
            27 -> {
                val params = value as Pair<*, *>
                with(target as ZPayDiningStatusFragment) {
                    (params.first as PostOrderReviewActionData?)?.let {

                        // Feedback is started with that id, a null second argument, and the params
                        // map built from the action's postback params.
                        val initModel = FeedbackInitModel(
                            params.second as? Int,
                            null,
                            FeedbackUtils.getParamsMap(
                                it.postbackParams
                            )
                        )
                        startActivity(
                            FeedbackActivity.newIntent(
                                requireContext(),
                                initModel
                            )
                        )
                    }
                }
            }
            // A null text hides the offer strip and sets the total text to black. Non-null text
            // shows the strip, fills it, and sets the total text to white. The colour changes only
            // while the fragment has a context.
            28 -> {
                with(target as DiningZomatoPayV3CartFragment) {
                    val textData = value as ZTextData?
                    if (textData == null) {
                        binding.offerContainer.visibility = View.GONE
                        context?.let {
                            binding.totalText.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.sushi_black
                                )
                            )
                        }
                    } else {
                        binding.offerContainer.visibility = View.VISIBLE
                        ViewUtils.setZText(binding.offerText, textData)
                        context?.let {
                            binding.totalText.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.sushi_white
                                )
                            )
                        }
                    }

                }
            }
            else -> {
                // Reached for every `type` without its own branch. Empty lists, and lists holding
                // only a single `SeparatorItemData`, are ignored, so the previous items and empty
                // view stay as they were. For example, [separator] is skipped, while [separator,
                // address] is shown and the empty view hidden.
                with(target as SaveAddressFragment) {
                    (value as List<*>).takeIf { it.isNotEmpty() && (it.size != 1 || it[0] !is SeparatorItemData) }
                        ?.let {
                            adapter?.setItems(it, true)
                            binding.emptyView.visibility = View.GONE
                        }
                }
            }
        }
    }
}
