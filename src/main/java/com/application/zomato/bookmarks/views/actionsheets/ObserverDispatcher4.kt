/*
 * Routes observer callbacks from many unrelated screens through one androidx.lifecycle.Observer
 * class, where each instance pairs a target object with a fixed case number chosen at
 * construction. onChanged casts the target and the emitted value to the types that case expects,
 * then updates that target: buttons, lists, dialogs, chat connection state or activity results.
 * Cases share no state with each other; each reads and writes only its own target. Pairing a
 * target with the wrong case number throws ClassCastException at the first cast, so creators of an
 * instance must keep the two in step.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.camera.core.FeedbackListScrollRunnable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.history.OrderHistoryRefreshHandler
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.DineSuborderPlacedEventKey
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.utils.ClickAnimationUtils
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker
import com.zomato.chatsdk.chatcorekit.utils.MqttConnectionState
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.common.ConsumableData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetPayload
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

// Shared observer; caseIndex selects which target type and handling is used.
class ObserverDispatcher4(
    val target: Any?,
    val caseIndex: Int
) : Observer<Any?> {
    /**
     * Branches once on caseIndex and ignores every other index, so one emission runs exactly one
     * case. Casts written as "as X?" let a null value through, while casts to non-null types such
     * as Event<*> or Resource<*> throw on a null emission. Any index outside 0 to 28 falls to the
     * final branch, which treats the target as NoneEligibleFragment.
     */
    override fun onChanged(adapt: Any?) {
        val self = target
        when (caseIndex) {
            0 -> {
                val action = self as BottomSheetBookmarkCollectionAction
                val actionItem = adapt as ButtonData?
                action.button?.setButtonData(actionItem, R.dimen.dimen_0)
                // The button is enabled only when data exists and isActionDisabled is exactly 0;
                // for example, a value of 1 or a null item leaves it disabled.
                action.button?.isEnabled = actionItem != null && actionItem.isActionDisabled == 0
                if (actionItem != null) {
                    val click = actionItem.clickAction
                    // With no click action the previous click listener is left in place rather
                    // than cleared.
                    if (click != null) {
                        action.button?.setOnClickListener(
                            com.application.zomato.activities.BookmarkCollectionButtonClickListener(actionItem, 1, action, click)
                        )
                    }
                }
            }
            1 -> {
                (self as HomeActivity).refreshLocationAfterPermission()
            }
            2 -> {
                val fragment = self as DineSuborderCartFragment
                val initModel = adapt as DineTableReviewInitModel?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The suborder-placed event is posted before the review screen starts and
                        // before this sheet dismisses, so bus subscribers hear of it even if the
                        // sheet goes away.
                        EventBus.post(Event(DineSuborderPlacedEventKey, "dine_event_suborder_placed"))
                        // The init model must be non-null here, or a NullPointerException is
                        // thrown after the event has already been posted.
                        val intent = DineTableReviewActivity.newIntent(activity, initModel!!)
                        intent.addFlags(268435456)
                        intent.addFlags(32768)
                        activity.startActivity(intent)
                        // Dismissal comes after startActivity, and the interaction listener is
                        // optional, so a missing listener skips only the final callback.
                        fragment.dismiss()
                        fragment.interactionListener?.onSuborderPlaced()
                    }
                }
            }
            3 -> {
                val fragment = self as DineWelcomeFragment
                // A null page leaves the fragment untouched; nothing is cleared.
                val pageData = adapt as ZDineWelcomePageData?
                if (pageData != null) {
                    // The page is stored on the fragment before any view is bound, so later reads
                    // of fragment.pageData see this emission.
                    fragment.pageData = pageData
                    ViewUtils.setTextData(fragment.headerTitle, pageData.headerTitle)
                    ViewUtils.setTextData(fragment.headerSubtitle, pageData.headerSubtitle)
                    ViewUtils.setImage(fragment.logo, pageData.logo, null)
                    fragment.viewPager.setData(pageData.carouselData)
                    fragment.setDisclaimer(pageData.disclaimerData)
                    fragment.setButtons(pageData.primaryButtonData, pageData.secondaryButtonData)
                    val sanitizationPageData = pageData.sanitizationPageData
                    if (sanitizationPageData != null) {
                        val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                        if (addedFragment != null) {
                            val activity = addedFragment.activity
                            // The tag lookup keeps repeated emissions from stacking a second
                            // sanitization sheet while one with the same tag is still in the
                            // fragment manager.
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                                activity.supportFragmentManager.findFragmentByTag("DineTableSanitizationBottomSheet") == null
                            ) {
                                val dineWelcomeInitModel = fragment.initModel
                                val sheet = DineTableSanitizationBottomSheet()
                                val bundle = Bundle()
                                bundle.putSerializable("init_model", dineWelcomeInitModel)
                                bundle.putSerializable("page_data", sanitizationPageData)
                                sheet.arguments = bundle
                                // The sheet is non-cancelable, so the user cannot dismiss it with
                                // back or an outside tap.
                                sheet.isCancelable = false
                                sheet.show(activity.supportFragmentManager, "DineTableSanitizationBottomSheet")
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = self as FullScreenVideoPlayer0Fragment
                @Suppress("UNCHECKED_CAST")
                val dataList = adapt as List<UniversalRvData>?
                fragment.adapter.setData(dataList ?: ArrayList<UniversalRvData>())
            }
            5 -> {
                val fragment = self as HomeListFragment
                // The emission must be a non-null Event; a null value throws here.
                val event = adapt as Event<*>
                val itemId = event.data as? String
                if (itemId != null) {
                    // Only a String payload narrows the refresh; for example data "abc" sets
                    // refreshItemIds to ["abc"], while any other payload keeps the previous ids.
                    // The reload below runs either way.
                    fragment.refreshItemIds = listOf(itemId)
                }
                HomeListFragment.reloadData(fragment)
            }
            6 -> {
                val viewModel = self as InstructionVMImpl
                val resource = adapt as Resource<*>
                // Only ERROR acts; every other status is ignored, and the error flag is wrapped in
                // ConsumableData before being set.
                when (resource.status) {
                    Resource.Status.ERROR -> {
                        viewModel.errorEvent.setValue(ConsumableData(true))
                    }
                    else -> {}
                }
            }
            7 -> {
                val fragment = self as CartFragment
                val data = adapt as TabFloatingViewData?
                fragment.showFloatingView(fragment.cartFloatingViewContainer, data)
            }
            8 -> {
                val fragment = self as EDVFragment
                // The emitted value is ignored; any emission dismisses. dismissAllowingStateLoss
                // lets this work even after the host state has been saved, and the isAdded check
                // skips fragments not attached.
                if (fragment.isAdded) {
                    fragment.dismissAllowingStateLoss()
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = adapt as Pair<Boolean?, String?>?
                (self as MenuViewModel).handleMenuEvent(pair!!)
            }
            10 -> {
                val fragment = self as MenuTabFragment
                val info = adapt as AddedLinkedDishInfoModel?
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Once a view model exists the info must be non-null; with no view model the
                    // branch does nothing.
                    val model = info!!
                    // Menus opened from search are compared case-insensitively, so "Search" also
                    // skips linked-dish insertion.
                    if (!"search".equals(viewModel.getMenuSource(), true)) {
                        val linkedDishHelper = viewModel.getMenuData().linkedDishHelper
                        val dataCurator = viewModel.getDataCurator()
                        val curatorModel = viewModel.getMenuData().curatorModel
                        val sectionList = viewModel.dataList
                        val addedLinkedDishId = model.addedLinkedDishId
                        val actualItemId = model.actualItemId
                        val categoryId = model.categoryId
                        val addedLinkedDishes = linkedDishHelper.addedLinkedDishes
                        // A dish counts as already added only when all three ids match an entry;
                        // any match leaves position at -1, so nothing is inserted and no scroll is
                        // requested.
                        val matches = addedLinkedDishes.filter {
                            it.addedLinkedDishId == addedLinkedDishId &&
                                it.actualItemId == actualItemId &&
                                it.categoryId == categoryId
                        }
                        var position = -1
                        if (matches.isEmpty()) {
                            // insertLinkedDish returns -1 when it did not insert; only a real
                            // position records the model, which keeps addedLinkedDishes free of
                            // duplicates for the next emission.
                            position = linkedDishHelper.insertLinkedDish(sectionList, dataCurator, model, curatorModel)
                            if (position != -1) {
                                addedLinkedDishes.add(model)
                            }
                        }
                        if (position != -1 && sectionList.value != null) {
                            // Takes the two rows after the inserted dish; for position 4 that is
                            // indices 5 and 6. The list must hold at least position + 3 items, or
                            // subList throws IndexOutOfBoundsException.
                            val items = sectionList.value!!.subList(position + 1, position + 3)
                            viewModel.scrollToItemEvent.setValue(
                                ConsumableData(RecommendedItemScrollData(true, position, items, true))
                            )
                        }
                    }
                }
            }
            11 -> {
                (self as OrderHistoryRefreshHandler).listener.refreshOrders()
            }
            12 -> {
                val fragment = self as OrderForSomeOneFragment
                val universalRvData = adapt as UniversalRvData?
                if (universalRvData != null) {
                    fragment.adapter?.addItem(universalRvData)
                }
            }
            13 -> {
                val activity = self as TvShowDetailActivity
                val watchPlayButtonVisibility = adapt as Boolean?
                activity.playButton.setVisibility(if (watchPlayButtonVisibility == true) 0 else 8)
                ClickAnimationUtils.applyClickAnimation(activity.playButton, true)
            }
            14 -> {
                val fragment = self as ZomatoAwardsFragment
                val voteData = adapt as VoteApiData?
                val tagHelper = voteData?.response?.tagHelper
                // Null vote data, a null response or a missing tag helper skip the recoloring
                // entirely and fall through to the animation check.
                if (tagHelper != null) {
                    tagHelper.tagData?.borderColor = ColorData("brand_color", "500")
                    tagHelper.tagData?.tagText?.color = ColorData("white", null)
                    if (tagHelper.awardId != null) {
                        // Position is looked up from the award id's string form; a null position
                        // leaves the adapter untouched.
                        val position = fragment.findAwardPosition(tagHelper.awardId.toString())
                        val snippetData = if (position != null) fragment.adapter?.getItem(position) else null
                        (snippetData as? AccordionSnippetType6Data)?.tagData = tagHelper.tagData
                        val position2 = fragment.findAwardPosition(tagHelper.awardId.toString())
                        if (position2 != null) {
                            // A TagDataChanged payload lets the adapter rebind only the tag
                            // instead of the whole row.
                            fragment.adapter?.notifyItemChanged(position2, SnippetPayload.TagDataChanged(tagHelper.tagData))
                        }
                    }
                }
                val url = voteData?.response?.voteSuccessActionData?.image?.animationData?.url
                // A success animation URL shows and loads the animated image; any missing link in
                // that chain, including null vote data, hides it.
                if (url != null) {
                    fragment.animatedImage.setVisibility(0)
                    fragment.animatedImage.setAnimationFromUrl(url)
                } else {
                    fragment.animatedImage.setVisibility(8)
                }
            }
            15 -> {
                val fragment = self as GiftCardLandingPageFragment
                val actionItem = adapt as ButtonData?
                var buttonShown = false
                if (actionItem != null) {
                    // The container is made visible before the button check, so a missing button
                    // view briefly shows it and then hides it again below.
                    fragment.buttonContainer?.setVisibility(0)
                    val button = fragment.button
                    if (button != null) {
                        button.setButtonData(actionItem, R.dimen.dimen_0)
                        buttonShown = true
                    }
                }
                if (!buttonShown) {
                    fragment.buttonContainer?.setVisibility(8)
                }
            }
            16 -> {
                val fragment = self as GiftCartFragment
                val nitroOverlayData = adapt as NitroOverlayData?
                (fragment.overlay as NitroOverlay<NitroOverlayData>).setItem(nitroOverlayData)
                // The overlay data must be non-null here. Any non-zero overlay type hides the
                // list, and type 1 refetches when its retry is tapped.
                if (nitroOverlayData!!.overlayType != 0) {
                    fragment.recyclerView?.setVisibility(8)
                }
                if (nitroOverlayData.overlayType == 1) {
                    nitroOverlayData.setNcvRefreshClickListener { fragment.getViewModel().fetchData() }
                }
            }
            17 -> {
                val sheet = self as GenericFormBottomSheet
                val event = adapt as Event<*>
                // A payload that is not form data becomes null and is ignored.
                val bottomSheetData = event.data as? GenericFormBottomSheetData
                // Data carrying apiData triggers a full content load; data without it only
                // refreshes the existing items. A missing view model drops both.
                if (bottomSheetData?.apiData != null) {
                    sheet.viewModel?.loadBottomSheetContent(bottomSheetData)
                } else if (bottomSheetData != null) {
                    sheet.viewModel?.refreshBottomSheetItems(bottomSheetData)
                }
            }
            18 -> {
                val viewModel = self as ChatSDKMainActivityVM
                val event = adapt as Event<*>
                // Non-MQTT payloads are ignored; the branches below are exclusive per event type.
                val mqttEvent = event.data as? ZMqttEvent
                if (mqttEvent != null) {
                    if (mqttEvent is ZMqttEvent.Connected) {
                        // A successful connect resets the failure counter, so the retry limit
                        // counts only consecutive failures.
                        viewModel.failedConnectionCount = 0
                        MqttConnectionState.setConnected(true)
                    } else if (mqttEvent is ZMqttEvent.ConnectionFailed) {
                        viewModel.failedConnectionCount++
                        if (viewModel.failedConnectionCount > ChatSdkConfig.maxConnectionRetries) {
                            viewModel.fallbackToPolling()
                        }
                    } else if (mqttEvent is ZMqttEvent.ConnectionStateChanged) {
                        // State-change events update the shared connection flag only when they ask
                        // to; otherwise they are dropped.
                        if (mqttEvent.shouldUpdate) {
                            MqttConnectionState.setConnected(mqttEvent.isConnected)
                        }
                    } else if (mqttEvent is ZMqttEvent.ConnectionLost) {
                        // Marks the view model disconnected before deciding between reconnecting
                        // and polling.
                        viewModel.isMqttConnected = false
                        if (viewModel.shouldReconnect()) {
                            if (ChatSdkConfig.autoReconnectEnabled && !viewModel.isReconnecting) {
                                // postValue is used because the reconnecting flag may be set off
                                // the main thread; it is skipped while a reconnect is already
                                // running.
                                viewModel.reconnectingState.postValue(true)
                            }
                            // Starts as offline, so a missing ConnectivityManager, no active
                            // network or any exception all count as no network.
                            var isConnected = false
                            try {
                                val connectivityManager =
                                    ChatSdk.getContext().getSystemService("connectivity") as? ConnectivityManager
                                val activeNetworkInfo = connectivityManager?.activeNetworkInfo
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                                    isConnected = true
                                }
                            } catch (e: Exception) {
                                // Exceptions are logged and swallowed, leaving isConnected false.
                                ChatCoreTracker.logException(e, true)
                            }
                            // Reconnects directly when offline or when auto-reconnect is disabled;
                            // online with auto-reconnect enabled, no explicit reconnect is made
                            // here.
                            if (!isConnected || !ChatSdkConfig.autoReconnectEnabled) {
                                viewModel.reconnect()
                            }
                        } else {
                            // When shouldReconnect returns false, polling replaces MQTT straight
                            // away.
                            viewModel.fallbackToPolling()
                        }
                    }
                }
            }
            19 -> {
                val fragment = self as ZPayDiningStatusFragment
                // The emitted value is ignored. The offset listener is removed before the app bar
                // is hidden, so collapse callbacks stop firing.
                fragment.appBarLayout?.removeOnOffsetChangedListener(fragment.offsetChangedListener)
                fragment.appBarLayout?.setVisibility(8)
                // Reads the header currently held by the view model; a null header passes a null
                // color to setCollapsedHeaderColor.
                val header = fragment.viewModel?.getPageHeader()?.value as ZPayDiningStatusPageHeader?
                fragment.setCollapsedHeaderColor(header?.collapsedHeader?.bgColor)
                // The refresh is tagged with page_visit REFRESH.
                fragment.viewModel?.refreshPage(mapOf(Pair("page_visit", "REFRESH")))
            }
            20 -> {
                val fragment = self as HCRewardsFragment
                val event = adapt as Event<*>
                val model = event.data as? TriviaRefreshPagesModel
                // Refetches only when page types match. A non-trivia payload gives a null page
                // type, which still matches when the fragment's init model or its page type is
                // null, and then sets postBody to null.
                if (model?.pageType == fragment.initModel?.pageType) {
                    fragment.initModel?.postBody = model?.postBody
                    fragment.viewModel?.getData()
                }
            }
            21 -> {
                val activity = self as SaveSharedAddressActivity
                val showShimmer = adapt as Boolean?
                val shimmerView = activity.binding?.shimmerView
                if (shimmerView != null) {
                    // The shimmer flag must be non-null whenever the shimmer view exists, or this
                    // throws.
                    shimmerView.setVisibility(if (showShimmer!!) 0 else 8)
                }
            }
            22 -> {
                val fragment = self as FeedPostFragment
                val flag = adapt as Boolean?
                val listener = fragment.context as? FeedPostFragment.PostActionListener
                if (listener != null) {
                    // The flag must be non-null when the host context implements the listener,
                    // though its value is not otherwise used.
                    flag!!
                    listener.onPostStateChanged()
                }
            }
            23 -> {
                val fragment = self as FeedbackFragment
                val position = adapt as Int?
                fragment.recyclerView.postDelayed(FeedbackListScrollRunnable(10, fragment, position), 700L)
            }
            24 -> {
                val fragment = self as ReviewDisplayFragment
                val text = adapt as String?
                val listener = fragment.activity as? ReviewDisplayListener
                if (listener != null) {
                    // The text must be non-null when the host activity implements the listener;
                    // otherwise it is not read.
                    listener.onReviewDisplayEvent(text!!)
                }
            }
            25 -> {
                val fab = self as AudioFab
                val text = adapt as String?
                val label = text!!
                val titleView = fab.views?.titleText
                if (titleView != null) {
                    titleView.text = label
                }
            }
            26 -> {
                val fragment = self as CardCVVFragment
                val enabled = adapt as Boolean?
                val binding = fragment.binding
                // The enabled flag must be non-null, or this throws before the button changes.
                binding.actionButton.setEnabledState(enabled!!)
            }
            27 -> {
                val fragment = self as PaymentOptionsFragment
                val snippetData = adapt as PaymentSnippetType1Data?
                snippetData!!.isExpanded = false
                fragment.adapter?.updateItem(snippetData)
            }
            28 -> {
                val activity = self as PaymentsActivity
                val intent = Intent()
                // The emitted value is ignored; the message extra from the launching intent, or
                // null when absent, is returned to the caller.
                val message = activity.intent.extras?.getString("message")
                intent.putExtra("message", message)
                activity.finishWithResult(intent)
            }
            else -> {
                val fragment = self as NoneEligibleFragment
                val resultData = adapt as PaymentOptionsUtils.ResultData?
                val result = resultData!!
                val intent = Intent()
                intent.putExtra(result.paymentMethod, result.paymentMethodData)
                // Sets result code -1 before finishing; a detached fragment has no activity and
                // skips both calls.
                fragment.activity?.setResult(-1, intent)
                fragment.activity?.finish()
            }
        }
    }
}
