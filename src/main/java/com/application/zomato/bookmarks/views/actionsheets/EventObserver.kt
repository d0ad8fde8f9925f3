/*
 * Routes LiveData emissions to many different screens, with the integer kind choosing both the
 * concrete receiver type and how the emitted value is cast and applied. Each observer instance is
 * bound to one receiver and one kind, so onChanged casts the receiver and the payload and runs
 * only the branch for that kind. Most branches first check for a null payload or a live host
 * activity, then update adapters, overlays, sheets, toasts or dialogs. Kinds 26 to 28 and the
 * fallback hand off to private helpers. The largest helper removes snippets by id from two places:
 * the rows the search adapter shows and the selected tab's curated children.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.gold.newgold.history.GenericTabResponse
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.stats.UserStatFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheetActionClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModel
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.nocontentview.NoContentImages
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientProvider
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.curator.LastSeenCurator
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.events.EventData2
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.crystal.util.RVType
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.dining.commons.ui.ZomatoClubCommonUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.mqtt.MqttConnectionConfig
import com.zomato.mqtt.MqttTopicData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ToastSnippetHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayContentVR

import kotlin.Pair
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The receiver is stored untyped, so the kind passed here must match the receiver's class, or the
 * cast at the top of that branch throws ClassCastException on the first emission. Any kind outside
 * 0 to 28 falls through to the dialog branch at the end.
 */
class EventObserver(val receiver: Any, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(any: Any?) {
        // Every branch ends in return, so exactly one branch runs per emission and no later code
        // in onChanged is reached.
        when (kind) {
            0 -> {
                // Shows the emitted toast only when the host activity exists and is neither
                // destroyed nor finishing, because the toast helper and its action listener need a
                // live activity. A null payload does nothing.
                val fragment = receiver as BottomSheetBookmarkCollectionAction
                val toastData = any as ToastType2ActionData?
                if (toastData != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        ToastSnippetHelper.showToast(activity, toastData, ToastActionListener(activity))
                    }
                }
                return
            }
            1 -> {
                // The fragment must still be added before its activity is read. The message may be
                // null and is handed to Toast as it is.
                val fragment = receiver as BrandReferralFragment
                val message = any as String?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }
            2 -> {
                // Maps a paged Resource onto one of two indicators. Once the adapter holds rows,
                // only its load-more footer reflects loading or error. While the adapter is empty,
                // the full overlay does instead.
                val fragment = receiver as GoldHistoryFragment
                val resource = any as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // The overlay type is set on the view and on its data object, and the
                            // data is then bound again with setItem so the view and its data
                            // agree. Type 0 is the value used here on success.
                            fragment.overlay.setOverlayType(0)
                            val overlay = fragment.overlay
                            val overlayData = overlay.data
                            overlayData?.setOverlayType(0)
                            overlay.setItem(overlayData)
                            // The footer is marked finished before rows are appended, so it stops
                            // showing progress whether or not the page carries results.
                            fragment.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            val response = resource.data as GenericTabResponse?
                            val result = response?.result
                            if (result != null) {
                                // Raw results are curated into adapter rows and appended, so each
                                // successful page adds to the rows already shown rather than
                                // replacing them. A missing result appends nothing but still hides
                                // the overlay.
                                val items = SearchResultCurator.curateSnippets(result)
                                fragment.adapter.appendItems(items)
                            }
                            if (response != null) {
                                // Tracking runs for any non-null response, even one whose result
                                // is null.
                                UiKitTracker.trackingProvider.trackEvent(response, "page_success")
                            }
                        }
                        Resource.Status.LOADING -> {
                            // On later pages only the footer changes. For the first load, overlay
                            // type 3 covers the empty list, set on the view and its data as in the
                            // success case.
                            if (fragment.adapter.itemCount > 0) {
                                fragment.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            } else {
                                fragment.overlay.setOverlayType(3)
                                val overlay = fragment.overlay
                                val overlayData = overlay.data
                                overlayData?.setOverlayType(3)
                                overlay.setItem(overlayData)
                            }
                        }
                        Resource.Status.ERROR -> {
                            // An error after rows are loaded only switches the footer to its error
                            // state, so the rows already fetched stay visible.
                            if (fragment.adapter.itemCount > 0) {
                                fragment.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            } else {
                                val overlay = fragment.overlay
                                val overlayData = overlay.data
                                if (overlayData != null) {
                                    overlayData.setOverlayType(1)
                                    val noContentViewData = NoContentViewData()
                                    // Chooses the no-content variant: type 0 when offline, type 1
                                    // when online with an empty server message, and type -1 with
                                    // the error image and the message text when one was sent. For
                                    // example, an online error with message "x" yields type -1
                                    // showing "x".
                                    if (NetworkUtils.isNetworkAvailable()) {
                                        val message = resource.message
                                        if (TextUtils.isEmpty(message)) {
                                            noContentViewData.type = 1
                                        } else {
                                            noContentViewData.type = -1
                                            noContentViewData.imageType = NoContentImages.errorImage
                                            noContentViewData.message = message ?: ""
                                        }
                                    } else {
                                        noContentViewData.type = 0
                                    }
                                    overlayData.setNoContentViewData(noContentViewData)
                                }
                                // setItem runs even when the overlay had no data, in which case it
                                // receives null.
                                overlay.setItem(overlayData)
                            }
                        }
                        else -> {}
                    }
                }
                return
            }
            3 -> {
                // Replaces one menu row in place. It finds the first row whose id is non-empty and
                // equals the emitted item's id (ignoreCase is false, so the match is
                // case-sensitive), then updates that position. Data that is not identifiable
                // leaves the list untouched.
                val activity = receiver as ResMenuCartActivity
                val rvData = any as UniversalRvData
                val identifiableData = rvData as? IdentifiableData
                if (identifiableData != null) {
                    val position = activity.menuAdapter?.currentList?.indexOfFirst {
                        it is IdentifiableData && !it.id.isNullOrEmpty() && it.id.equals(identifiableData.id, false)
                    } ?: -1
                    if (position != -1) {
                        activity.menuAdapter?.updateItem(position, rvData)
                    }
                }
                return
            }
            4 -> {
                // The payload carries nothing. The emission itself is the signal passed on to the
                // page listener, and a null listener drops it.
                val fragment = receiver as ProPlanPageV2Fragment
                any as Void?
                fragment.pageListener?.onPageEventTriggered()
                return
            }
            5 -> {
                // LOADED always hides the overlay and passes the state to the paged adapter. Other
                // states drive the full overlay only while the adapter reports zero items, and
                // otherwise go to the adapter. A null adapter compares unequal to 0, so the else
                // branch runs and the safe call does nothing.
                val fragment = receiver as BeenHereFragment
                val state = any as LoadState?
                if (state != null) {
                    if (state == LoadState.LOADED) {
                        fragment.hideOverlay()
                        fragment.pagedAdapter?.setLoadState(state)
                    } else if (fragment.pagedAdapter?.itemCount == 0) {
                        when (state) {
                            LoadState.LOADED -> fragment.hideOverlay()
                            // The first load on an empty list shows a progress overlay with size
                            // type 3 and progress bar type 0.
                            LoadState.LOADING -> {
                                val overlayData = NitroOverlayData()
                                overlayData.setSizeType(3)
                                overlayData.setOverlayType(2)
                                overlayData.setProgressBarType(0)
                                fragment.binding.nitroOverlay.setItem(overlayData)
                            }
                            // An empty result shows the empty image with the been-there message,
                            // and its refresh action reloads the fragment's data.
                            LoadState.NO_CONTENT -> {
                                val overlayData = NitroOverlayData()
                                overlayData.setSizeType(2)
                                overlayData.setOverlayType(1)
                                overlayData.setNcvRefreshClickListener { fragment.refreshData() }
                                overlayData.setNcvType(-1)
                                val noContentViewData = NoContentViewData()
                                noContentViewData.type = -1
                                noContentViewData.setMessageRes(R.string.ncv_empty_been_there)
                                noContentViewData.imageType = NoContentImages.emptyImage
                                overlayData.setNoContentViewData(noContentViewData)
                                fragment.binding.nitroOverlay.setItem(overlayData)
                            }
                            LoadState.FAILED -> {
                                // Failure picks no-content type 1 when the network is up and 0
                                // when it is down, the same split the history branch above uses.
                                // The refresh action calls refreshData like the empty state does.
                                val ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                                val overlayData = NitroOverlayData()
                                overlayData.setSizeType(3)
                                overlayData.setOverlayType(1)
                                overlayData.setNcvRefreshClickListener { fragment.refreshData() }
                                overlayData.setNcvType(ncvType)
                                fragment.binding.nitroOverlay.setItem(overlayData)
                            }
                            else -> {}
                        }
                    } else {
                        fragment.pagedAdapter?.setLoadState(state)
                    }
                }
                return
            }
            6 -> {
                // Packs the emitted stats into a Bundle under fixed keys. The stats fragment is
                // then shown through the profile fragment's child fragment manager, so it is tied
                // to that fragment rather than to the activity.
                val fragment = receiver as ProfileFragment
                val statsData = any as UserProfileViewModel.UserStatsData?
                if (statsData != null) {
                    val bundle = Bundle()
                    bundle.putInt("USERID", statsData.userId)
                    bundle.putString("stats_user_name", statsData.userName)
                    bundle.putString("stats_user_thumb", statsData.userThumb)
                    bundle.putBoolean("stats_user_verified", statsData.isVerified)
                    bundle.putInt("stats_num_reviews", statsData.numReviews)
                    bundle.putString("color", statsData.color)
                    UserStatFragment.getInstance(bundle, false, true)
                        .show(fragment.childFragmentManager, "UserStatFragment")
                }
                return
            }
            7 -> {
                // All handling for this kind, including null payloads, is left to the dashboard's
                // static handler.
                ZFEDashboardFragment.handleDashboardResponse(receiver as ZFEDashboardFragment, any as Resource<*>?)
                return
            }
            8 -> {
                // Walks every cart row. Each order-item row gets a payload that disables or
                // enables its stepper according to the emitted item. The first row whose order
                // item uuid matches is given the emitted order item.
                val fragment = receiver as ZomatoPayV3CartFragment
                val itemData = any as CartOrderItemData?
                if (itemData != null) {
                    val adapter = fragment.getCartAdapter()
                    val items = adapter.currentList
                    val iterator = items.iterator()
                    var isUpdated = false
                    while (iterator.hasNext()) {
                        val rvData = iterator.next()
                        if (rvData is CartOrderItemData) {
                            val index = items.indexOf(rvData)
                            // The stepper payload goes to all order-item rows, not only the
                            // matching one, so every stepper in the cart is toggled together while
                            // a single item is being updated.
                            adapter.notifyItemChanged(
                                index,
                                if (itemData.isDisableStepper == true) CartOrderItemData.DisableStepperTapPayload
                                else CartOrderItemData.EnableStepperTapPayload
                            )
                            // isUpdated limits the replacement to the first uuid match. Later rows
                            // still receive the stepper payload.
                            if (!isUpdated) {
                                val orderItem = rvData.orderItem
                                if (itemData.orderItem.uuid == orderItem.uuid) {
                                    rvData.orderItem = itemData.orderItem
                                    // A quantity of zero removes the row unless the item is
                                    // flagged to always show on checkout, in which case it is only
                                    // refreshed. For example, quantity 0 with the flag false
                                    // removes the row, and quantity 0 with the flag true keeps it.
                                    if (itemData.orderItem.quantity == 0 && !itemData.orderItem.isAlways_show_on_checkout) {
                                        // The row is removed through the iterator so the walk can
                                        // go on past it without a concurrent-modification error.
                                        iterator.remove()
                                        adapter.notifyItemRemoved(index)
                                    } else {
                                        adapter.notifyItemChanged(index)
                                    }
                                    isUpdated = true
                                }
                            }
                        }
                    }
                }
                return
            }
            9 -> {
                // Only a non-empty text replaces the label. An empty or null text leaves the
                // previous label, and a null button view skips the update.
                val fragment = receiver as ZPLFragment
                val buttonData = any as ButtonData
                if (!buttonData.text.isNullOrEmpty()) {
                    fragment.buttonTextView?.text = buttonData.text
                }
                return
            }
            10 -> {
                // A null button hides the sheet's bottom button. Otherwise a missing type becomes
                // solid and a missing size becomes large, set on the data itself before binding.
                val sheet = receiver as GenericBottomSheet
                val buttonData = any as ButtonData?
                if (buttonData == null) {
                    sheet.binding.bottomButton.root.visibility = View.GONE
                } else {
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    val root = sheet.binding.bottomButton.root
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        // The listener is attached only when a click action exists, so a button
                        // without one keeps whatever listener an earlier emission set.
                        root.setOnClickListener(GenericBottomSheetActionClickListener(0, clickAction, sheet, buttonData))
                    }
                    BottomButtonBinder.bind(sheet.binding.bottomButton.root, buttonData)
                    sheet.onButtonDataUpdated()
                }
                return
            }
            11 -> {
                // The event content is not read; only the emission matters. The header's scale
                // view starts at twice its size and shrinks back to normal over 1000 ms with a
                // decelerate factor of 2.
                val fragment = receiver as CrystalTopFragmentV2
                any as SingleEvent<*>?
                val animatedView = fragment.binding.headerLayout.scaleAnimView
                if (animatedView != null) {
                    animatedView.scaleX = 2.0f
                    animatedView.scaleY = 2.0f
                    animatedView.animate().setDuration(1000L).scaleX(1.0f).scaleY(1.0f)
                        .setInterpolator(DecelerateInterpolator(2.0f)).start()
                }
                return
            }
            12 -> {
                val fragment = receiver as DineCheckoutCartFragment
                // A null progress payload leaves the current progress animation as it is.
                val progressData = any as DineActionProgressData?
                if (progressData != null) {
                    fragment.progressAnimHelper.showProgress(progressData)
                }
                return
            }
            13 -> {
                // Rebuilds the special-instructions arguments from the bundle. A missing title or
                // hint becomes an empty string, the subtitle and the existing instructions stay
                // nullable, and a missing maxTextLength becomes -1.
                val fragment = receiver as DineSuborderCartFragment
                val bundle = any as Bundle
                val title = bundle.getString("title")
                val editTextHint = bundle.getString("editTextHint")
                val editTextSubtitle = bundle.getString("editTextSubtitle")
                val specialInstructions = bundle.getString("specialInstructions")
                val maxTextLength = bundle.getInt("maxTextLength", -1)
                val instructionData = OpenSpecialInstructionData(
                    title ?: "", editTextHint ?: "", editTextSubtitle, specialInstructions, maxTextLength
                )
                // The sheet is built before the lifecycle check. It is shown through the
                // activity's fragment manager only while the fragment is added and the activity is
                // neither finishing nor destroyed.
                val dialog = SpecialInstructionsBottomSheet.newSheetInstance(instructionData)
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        dialog.show(activity.supportFragmentManager, "special_instruction_fragment")
                    }
                }
                return
            }
            14 -> {
                (receiver as InstructionsFragment).renderStickySnippet(any as ChooseOneSnippetType1Data?)
                return
            }
            15 -> {
                // The button is bound even when the data is null. The click listener is replaced
                // only when a click action is present, and the listener passes both the button
                // data and its action back to the sheet.
                val sheet = receiver as CartActionBottomSheet
                val buttonData = any as ButtonData?
                sheet.bottomButton.bindButtonData(buttonData, R.dimen.dimen_0)
                if (buttonData != null) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        sheet.bottomButton.setOnClickListener { sheet.onBottomButtonClicked(buttonData, clickAction) }
                    }
                }
                return
            }
            16 -> {
                // The recommendations are replaced wholesale: the adapter is cleared and then
                // given the emitted list.
                val fragment = receiver as CartOosRecommendationFragment
                val items = any as List<UniversalRvData>?
                fragment.recommendationAdapter?.clearItems()
                fragment.recommendationAdapter?.setItems(items!!)
                return
            }
            17 -> {
                // The emitted value is the position of the tab whose items changed. Only the
                // fragment showing that tab reloads its items from the view model, with an empty
                // list if the view model is missing. For example, emitting 2 refreshes only the
                // fragment whose tabPosition is 2.
                val fragment = receiver as EDVCustomisationFragment
                val position = any as Int
                val tabPosition = fragment.tabPosition
                if (position == tabPosition) {
                    fragment.customisationAdapter?.setItems(
                        fragment.customisationViewModel?.getItemsForTab(tabPosition) ?: emptyList()
                    )
                }
                return
            }
            18 -> {
                // The flag is set first, and then the cart is opened in background mode with false
                // as the second argument.
                val activity = receiver as MenuCartActivity
                any as Void?
                activity.shouldOpenCart = true
                activity.openCart(CartMode.BACKGROUND, false)
                return
            }
            19 -> {
                // Only the emission matters. The boolean value is never read.
                any as Boolean?
                (receiver as MenuTabViewModel).refreshMenu()
                return
            }
            20 -> {
                // Either half of the pair may be null and is then skipped. The first half is the
                // input's hint string. The second is a button whose text becomes the right-side
                // action label.
                val activity = receiver as PromoActivity
                val pair = any as Pair<*, *>
                if (pair.first != null) {
                    activity.promoInputView.setEditTextHint(pair.first as String)
                }
                if (pair.second != null) {
                    activity.promoInputView.setRightActionText((pair.second as ButtonData).text)
                }
                return
            }
            21 -> {
                // Removes a blank-state section from the suggestions. The event carries a pair of
                // a title row and a query string, and the query is compared with the fragment's
                // current search query ignoring case.
                val fragment = receiver as AutoSuggestionV14Fragment
                val event = any as EventData2<*>
                val pair = event.data as? Pair<*, *>
                val second = pair?.second as String?
                if (!second.isNullOrEmpty()) {
                    val currentSecond = pair?.second as String?
                    if (currentSecond.isNullOrEmpty() ||
                        !(pair?.second as String?).equals(fragment.searchQuery, true)) {
                        return
                    }
                }
                // The title row locates the section. Its own id is also matched against each
                // snippet's identification id to find the section's last snippet.
                val first = pair?.first as TitleRvData?
                if (first != null) {
                    val titleIndex = fragment.suggestionAdapter?.currentList?.indexOfFirst { rvData ->
                        val text = (rvData as? TitleRvData)?.titleData?.text
                        text != null && text == first.titleData?.text
                    } ?: -1
                    val lastSnippetIndex = fragment.suggestionAdapter?.currentList?.indexOfLast { rvData ->
                        val id = (rvData as? BaseSnippetData)?.identificationData?.id
                        id != null && id == first.id
                    } ?: -1
                    // When both rows are found, everything from one to the other is removed, in
                    // either order. With the title at 4 and the last snippet at 7, removing the
                    // title shifts rows 5 to 7 down to 4 to 6, and the range of 3 starting at 4
                    // then removes them: four rows in all.
                    if (titleIndex != -1 && lastSnippetIndex != -1) {
                        if (lastSnippetIndex > titleIndex) {
                            fragment.suggestionAdapter?.removeItem(titleIndex)
                            fragment.suggestionAdapter?.removeItemRange(titleIndex, lastSnippetIndex - titleIndex)
                        } else {
                            fragment.suggestionAdapter?.removeItem(lastSnippetIndex)
                            fragment.suggestionAdapter?.removeItemRange(lastSnippetIndex, titleIndex - lastSnippetIndex)
                        }
                    } else if (titleIndex != -1) {
                        fragment.suggestionAdapter?.removeItem(titleIndex)
                        fragment.suggestionAdapter?.removeItem(titleIndex)
                    }
                    // The title is also dropped from the view model's blank state, which keeps
                    // that state in step with the adapter.
                    fragment.autoSuggestViewModel?.removeItemFromBlankState(first)
                }
                return
            }
            22 -> {
                // The search bar state is set to the inverse of the emitted visibility, with null
                // as the second argument.
                val fragment = receiver as SearchV14Fragment
                val isVisible = any as Boolean
                fragment.updateSearchBarState(!isVisible, null)
                return
            }
            23 -> {
                // When the activity hides subtitles, the view is hidden and the emitted text is
                // ignored. Otherwise the view is shown and bound to the text, which may be null.
                val activity = receiver as FullScreenVideoPlayer1Activity
                val textData = any as ZTextData?
                if (activity.shouldHideSubtitle()) {
                    activity.subtitleView?.visibility = View.GONE
                } else {
                    activity.subtitleView?.visibility = View.VISIBLE
                    activity.subtitleView?.let { AtomicViewUtils.setTextData(it, textData) }
                }
                return
            }
            24 -> {
                // Stops the refresh spinner and clears the view model's section maps and flap list
                // before the new rows are set. The overlay is hidden even when no items arrived.
                val fragment = receiver as ZomatoAwardsFragment
                val items = any as ArrayList<UniversalRvData>?
                fragment.swipeRefreshLayout.isRefreshing = false
                fragment.awardsViewModel?.getSectionSnippetMap()?.clear()
                fragment.awardsViewModel?.getSectionSnippetListMap()?.clear()
                fragment.awardsViewModel?.getFlapList()?.clear()
                if (items != null) {
                    fragment.awardsAdapter?.setItems(items)
                }
                fragment.parentOverlay.visibility = View.GONE
                return
            }
            25 -> {
                // Drives the participant list from a chat API response. Loading shows the progress
                // bar. Success fills the list and subscribes to presence topics. Error hides the
                // bar. A logout error is passed to the logout handler without touching the bar.
                val fragment = receiver as ParticipantInfoFragment
                val response = any as ChatCoreBaseResponse<*>
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.progressBar.visibility = View.VISIBLE
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.progressBar.visibility = View.GONE
                        val viewModel = fragment.participationInfoViewModel
                        val responseData = response.data
                        if (viewModel != null) {
                            val participantList = responseData as ParticipantList?
                            val participantItems = if (participantList != null) {
                                val items = ArrayList<ParticipantInfoItemData>()
                                participantList.participants?.forEach { participant ->
                                    var lastSeenText: TextData? = null
                                    // Last-seen text is built only when the status is not 1 and
                                    // the last-seen time is not 0. A status of 1 is also what sets
                                    // isOnline below.
                                    if (participant.presence?.currentStatus?.status != 1) {
                                        if (participant.presence?.currentStatus?.lastSeenTime != 0L) {
                                            lastSeenText = participant.presence?.currentStatus?.lastSeenTime?.let {
                                                LastSeenCurator.getLastSeenText(it)
                                            }
                                        }
                                    }
                                    val userId = participant.userId
                                    val photoUrl = participant.photoUrl
                                    val name = participant.name
                                    val clientId = participant.clientId
                                    // Participants missing any of user id, photo URL, name or
                                    // client id are skipped, so the list can be shorter than the
                                    // response.
                                    if (userId != null && photoUrl != null && name != null && clientId != null) {
                                        // The participant counts as the sender when ChatUtils
                                        // reports them as the current user. Everyone else is a
                                        // receiver.
                                        val ownerType = if (ChatUtils.isCurrentUser(participant.clientId, participant.userId))
                                            OwnerType.SENDER else OwnerType.RECEIVER
                                        val image = ImageData(photoUrl)
                                        val owner = OwnerData(ownerType, clientId, userId, null, TextData(name), image)
                                        val isOnline = participant.presence?.currentStatus?.status == 1
                                        val topic = participant.presence?.presencePubsubInfo?.topic
                                        // A missing last-seen text becomes an empty TextData, so
                                        // every row gets a text object.
                                        items.add(ParticipantInfoItemData(owner, lastSeenText ?: TextData(null), isOnline, topic))
                                    }
                                }
                                items
                            } else {
                                null
                            }
                            if (participantItems != null) {
                                val adapter = fragment.participantAdapter
                                adapter.clearItems()
                                adapter.appendItems(participantItems)
                                // The members label counts the rows actually added. For example, 5
                                // participants with one missing a name shows 4.
                                val membersText = ChatSdk.getApplication().resources
                                    .getString(R.string.chat_sdk_members, participantItems.size)
                                AtomicViewUtils.setTextData(
                                    fragment.numberOfParticipants,
                                    ZTextData.create(type = 24, text = membersText, color = R.color.sushi_grey_800)
                                )
                                fragment.numberOfParticipants.visibility = View.VISIBLE
                            }
                        }
                        // Presence info is collected from the response whether or not the view
                        // model exists, so subscription does not depend on the list being filled.
                        val pubsubInfoList = (responseData as ParticipantList?)?.participants?.map {
                            it.presence?.presencePubsubInfo
                        }
                        // Subscription needs the MQTT auth data from the fragment's arguments.
                        // Without it, no topic is subscribed.
                        val authData = fragment.arguments?.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData
                        if (authData != null) {
                            val topics = ArrayList<MqttTopicData>()
                            pubsubInfoList?.forEach { info ->
                                val topic = info?.topic
                                val qos = info?.qos
                                // Entries lacking a topic or a qos are dropped before subscribing.
                                val topicData = if (topic != null && qos != null) MqttTopicData(topic, qos) else null
                                if (topicData != null) {
                                    topics.add(topicData)
                                }
                            }
                            val activity = fragment.activity
                            // The client is fetched and the topics subscribed, with the user name,
                            // password and keep-alive from the auth data, only while the activity
                            // is neither finishing nor destroyed.
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                val client = MqttClientProvider.getClient(activity)
                                val connectionConfig = MqttConnectionConfig(
                                    authData.mqttUserName, authData.mqttPassword, authData.keepAliveTime
                                )
                                client.subscribeTopics(topics, fragment, connectionConfig, null, null)
                            }
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.progressBar.visibility = View.GONE
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.logoutHandler?.onLogoutUser()
                    }
                    else -> {}
                }
                return
            }
            26 -> {
                handleRefreshEvent(any)
                return
            }
            27 -> {
                handleStoryClickEvent(any)
                return
            }
            28 -> {
                handleSnippetRemovalEvent(any)
                return
            }
            else -> {
                showSpecialDialog(any)
                return
            }
        }
    }

    /**
     * When the refresh data lists alternate actions, each one is run through the view model's
     * action handler instead of refreshing. Because forEach returns Unit, a present but empty list
     * does nothing. Null data or a null list refreshes the page, with the loader shown unless the
     * data turns it off.
     */
    private fun `handleRefreshEvent`(it: Any?) {
        // The bare casts smart-cast receiver and it for the rest of the method, and they throw if
        // this kind was paired with the wrong types.
        receiver as CrystalSupportPageFragment
        it as EventData2<*>

        val actionData = it.data as? RefreshCrystalPageData

        actionData
            ?.alternateActions
            ?.forEach { actionItemData ->
                receiver.crystalViewModel
                    ?.handleActionClick(actionItemData, null, RVType.CRYSTAL_SUPPORT_PAGE_RV, null)
            }
            ?: run {
                (receiver as CrystalSupportPageFragment).refreshPage(
                    (actionData?.shouldShowLoader ?: true)
                )
            }
    }

    /**
     * Marks the story whose id is the event data as clicked in the page adapter. A non-string
     * payload passes null as the id, and false is passed as the last argument.
     */
    private fun `handleStoryClickEvent`(it: Any?) {
        receiver as ResPageV2Fragment
        it as EventData2<*>
        StoriesHelper.updateStoryState(
            receiver.getPageAdapter(),
            ProgressiveImageView.Status.CLICKED,
            it.data as? String,
            false
        )
    }

    /**
     * Removes each listed snippet id from two places. First, the rows the adapter shows, when the
     * owning tab is selected. Second, the tab's curated child rows. In both places a match may be
     * a top-level row or an item nested in a horizontal list.
     */
    private fun `handleSnippetRemovalEvent`(it: Any?) {
        receiver as DiningSearchV14Fragment
        it as EventData2<*>
        val data = it.data as? RemoveOrUpdateTabSnippetItemActionData

        receiver.searchAdapter.apply {
            // Stops when there is no data or the id list is known to be empty. A null id list
            // passes this check, and the later forEach over it then does nothing.
            if(data == null || data.snippetIds?.let { ids -> CollectionUtils.isEmpty(ids) } == true) {
                return@handleSnippetRemovalEvent
            }

            // The tab snippet holding the tab with the given id, and that tab
            val baseTabSnippet = currentList.filterIsInstance<BaseTabSnippet>().find {
                it.items?.firstOrNull { it.id == data.tabId } != null
            } ?: return@handleSnippetRemovalEvent
            // The tab is looked up again inside the found snippet because find returns only the
            // owning snippet. A missing tab ends the method.
            val selectedTab = baseTabSnippet.items?.firstOrNull { it.id == data.tabId } ?: return@handleSnippetRemovalEvent

            // Snapshot of the tab's child items, taken before any removal
            val curatedItemsCount = selectedTab.curatedChildRvItems?.size ?: 0
            // Copying into a new list lets the loop below remove entries from curatedChildRvItems
            // without disturbing its own iteration.
            val curatedItems = ArrayList<UniversalRvData?>(curatedItemsCount)
            for (i in 0 until curatedItemsCount) {
                curatedItems.add(ListUtils2.getItem(i, selectedTab.curatedChildRvItems))
            }

            data.snippetIds?.forEach { snippetId ->
                val snippetItems = currentList

                // Only a selected tab's removal touches the rows the adapter shows. An unselected
                // tab changes only its curated children.
                if (selectedTab.isSelected == true) {
                    snippetItems.forEachIndexed { index, universalRvData ->
                        //LOGIC FOR FULL SCREEN LANDING PAGE
                        if ((universalRvData as? IdentifiableData)?.id == snippetId) {
                            removeItem(index)
                        } else if (universalRvData is HorizontalListRvData) {
                            // Counts how many children of this horizontal list carry the removed
                            // id, so the page count below leaves them out.
                            var adjustHorizontalListCount = 0

                            //Find out number of matches of removed id
                            universalRvData.horizontalListItems?.forEach { landingSnippet ->
                                if ((landingSnippet as? IdentifiableData)?.id == snippetId)
                                    adjustHorizontalListCount++
                            }

                            universalRvData.horizontalListItems?.forEach { landingSnippet ->
                                val spanLayoutConfig = (landingSnippet as? SpanLayoutProvider)?.spanLayoutConfig
                                // Only children whose span config has a section count are
                                // adjusted.
                                if (spanLayoutConfig != null && spanLayoutConfig.layoutSectionCount != null) {
                                    //Count of visible cards inside of horizontal overlay
                                    val visibleSpanCount = (landingSnippet as? VisibleCardsProvider)?.visibleCards?.roundToInt()
                                    // Zero or missing visible cards ends the whole method, which
                                    // also skips any remaining snippet ids.
                                    if (visibleSpanCount == null || visibleSpanCount == 0) {
                                        return@handleSnippetRemovalEvent
                                    }
                                    //Total Count of all cards inside of horizontal list.
                                    val totalCountInsideHorizontalList = universalRvData.horizontalListItems?.let { it1 ->
                                        (it1.size - adjustHorizontalListCount - 1) / visibleSpanCount + 1
                                    } ?: return@handleSnippetRemovalEvent

                                    // Caps the section count at the number of pages left after
                                    // removal. With 10 children, 1 match and 3 visible cards, (10
                                    // - 1 - 1) / 3 + 1 = 3, so a section count of 4 drops to 3
                                    // while 2 stays 2.
                                    spanLayoutConfig.layoutSectionCount?.let { sectionCount ->
                                        spanLayoutConfig.layoutSectionCount = min(sectionCount, totalCountInsideHorizontalList)
                                    }
                                }
                            }

                            //Update items inside Horizontal List View renderer
                            val horizontalItems = universalRvData.horizontalListItems
                            // Only the first matching child of this list is reported. The payload
                            // names that child's position inside the list, and its type depends on
                            // whether the row is a horizontal overlay or a plain horizontal list.
                            if (horizontalItems != null) {
                                for ((i, baseSnippetData) in horizontalItems.withIndex()) {
                                    if ((baseSnippetData as? IdentifiableData)?.id == snippetId) {
                                        notifyItemChanged(
                                            index,
                                            if (ListUtils2.getItem(index, snippetItems) is HorizontalOverlayRvData)
                                                HorizontalOverlayContentVR.HorizontalOverlayVrPayload.OverlayItemRemoved(i)
                                            else HorizontalListVR.HorizontalVRPayload.ListItemRemoved(i)
                                        )
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                // Walks the snapshot of the tab's children. Children that do not match are
                // searched for nested matches. The first top-level match is removed, and then the
                // loop ends.
                for (landingPageSnippet in curatedItems) {
                    if ((landingPageSnippet as? IdentifiableData)?.id != snippetId) {
                        // LOGIC FOR TABBED CATEGORY
                        if (landingPageSnippet is HorizontalListRvData) {
                            // The horizontal items are copied so that matches can be removed from
                            // the live list during the walk.
                            val horizontalItemsCount = landingPageSnippet.horizontalListItems?.size ?: 0
                            val horizontalItems = ArrayList<UniversalRvData?>(horizontalItemsCount)
                            for (i in 0 until horizontalItemsCount) {
                                horizontalItems.add(ListUtils2.getItem(i, landingPageSnippet.horizontalListItems))
                            }
                            for (landingSnippet in horizontalItems) {
                                if ((landingSnippet as? IdentifiableData)?.id == snippetId) {
                                    landingPageSnippet.horizontalListItems?.remove(landingSnippet)

                                    // A horizontal list emptied by the removal is dropped from the
                                    // tab and, for a selected tab, from the adapter. Replacement
                                    // data, when given, is templated, added to the tab and, for a
                                    // selected tab, inserted just after the tab snippet.
                                    if (landingPageSnippet.horizontalListItems?.size == 0) {
                                        selectedTab.curatedChildRvItems?.remove(landingPageSnippet)

                                        if (selectedTab.isSelected == true)
                                            removeItemData(landingPageSnippet)

                                        data.updateSnippetData?.let { updateSnippetData ->
                                            val templatedItems = ZomatoClubCommonUtils.getTemplatedModel(listOf(updateSnippetData))
                                            selectedTab.curatedChildRvItems?.addAll(templatedItems)
                                            if (selectedTab.isSelected == true) {
                                                // indexOf returns -1 when the tab snippet is no
                                                // longer in the list, and takeIf then skips the
                                                // insertion.
                                                snippetItems.indexOf(baseTabSnippet).takeIf { it >= 0 }?.let { position ->
                                                    addItems(position + 1, templatedItems)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        continue
                    }

                    //Logic for Full Screen Horizontal List View
                    selectedTab.curatedChildRvItems?.remove(landingPageSnippet)

                    // When the removal leaves the tab with no children, the replacement data, if
                    // present, is templated into the tab and inserted after the tab snippet.
                    // Without replacement data the tab stays empty.
                    if (selectedTab.curatedChildRvItems?.size == 0) {
                        data.updateSnippetData?.let { updateSnippetData ->
                            val templatedItems = ZomatoClubCommonUtils.getTemplatedModel(listOf(updateSnippetData))
                            selectedTab.curatedChildRvItems?.addAll(templatedItems)
                            snippetItems.indexOf(baseTabSnippet).takeIf { it >= 0 }?.let { position ->
                                addItems(position + 1, templatedItems)
                            }
                        }
                    }
                    // Only the first top-level match is handled for each snippet id.
                    break
                }
            }
        }
    }

    private fun `showSpecialDialog`(dialogData: Any?) {
        // Fallback for any kind not listed above. It shows a generic snippet dialog through the
        // status fragment's child fragment manager, and a null payload shows nothing.
        receiver as ZPayDiningStatusFragment
        val data = dialogData as GenericDialogData?
        if (data != null) {
            GenericSnippetDialogFragment.newInstance(data, "DiningSdk")
                .show(receiver.childFragmentManager, "ZPayDineoutStatusFragment")
        }
    }
}
