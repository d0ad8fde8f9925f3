/*
 * Routes a view click to one screen-specific behaviour, chosen by the integer code and carried out
 * on the object stored with it. Most branches cast that object and call its own close, retry,
 * callback or tracking members. A few do more work: one toggles an order's favourite state and
 * sends the change to the server, and one builds a chat submission from stepper quantities. The
 * listener keeps only the two constructor values, which never change, so each code and target pair
 * has to be chosen together before the listener is attached to a view.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.helper.OTPVerificationHelper
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.zfe.ZfeActionHandler
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.google.android.exoplayer2.ExoPlayer
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.api.OrderApi
import com.library.zomato.ordering.data.CartGoldItemData
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGoldVH
import com.library.zomato.ordering.menucart.views.MakeOrderCancelDialog
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.OrderSummaryPresenter
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.upload.OrderUploadCallback
import com.library.zomato.ordering.upload.OrderUploadManager
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.pinelabs.pineperks.screens.activities.MinKYCWebView
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.viewmodels.ItemSelectionV2VM
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.NotificationKit
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.RestaurantUploadManager
import com.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.utils.ListUtils2
import java.util.ArrayList
import java.util.HashMap
import okhttp3.FormBody

/**
 * One click listener shared by many screens: actionType picks the branch and target must be the
 * matching class, or the cast throws ClassCastException. Any actionType outside 0..28 is handled
 * as a NotificationPermissionFragment denial. Types 7, 8 and 24 are the libraries' own
 * (ClickDispatcherLibraryBranches, not in the build).
 */
class ClickDispatcher(val target:Any, val actionType:Int) : View.OnClickListener {
    /**
     * Only the branch for code 17 uses the clicked view. Every other branch acts on target alone,
     * and any code without a branch of its own falls through to the else branch at the end.
     */
    override fun onClick(view:View) {
        when (actionType) {
            0 -> (target as GenericFormActivity).setLoading(false)
            1 -> (target as MediaShowCaseFragment).onCloseClicked()
            2 -> (target as NotificationPrefsFragment).onActionClicked()
            3 -> {
                val locViewModel:OTPVerificationViewModel = (target as OTPVerificationFragment).getViewModel()
                // The five empty strings fill the remaining tracking arguments, and the source
                // name comes from the page data of the fragment's view model.
                ZTracker.trackLoginEvent(
                    "otp_by_call_login_using_other_methods",
                    PhoneVerificationActivity.getSourceName(locViewModel.pageData.source),
                    "", "", "", "", ""
                )
                OTPVerificationHelper.trackEvent(
                    OTPLoginMetrics.EventName.EVENT_GO_BACK_TO_LOGIN_TAP, null, null, null,
                    OTPLoginMetrics.ButtonState.BUTTON_STATE_ENABLED
                )
                // The back-to-login action is emitted only after both tracking calls, so the
                // events are logged before anything observing otpAction reacts.
                locViewModel.otpAction.setValue(OTPVerificationViewModel.OtpAction.BackToLogin)
            }
            4 -> {
                val locHandler:ZfeActionHandler = target as ZfeActionHandler
                // When the handler has no listener, the click does nothing.
                locHandler.listener?.onZfeActionClicked(locHandler.data)
            }
            5 -> {
                val locViewModel = (target as ZomatoPayV3CartFragment).getCartViewModel()
                // Retry is requested first and the retry container is hidden afterwards. The
                // second cast reads the same target as the first.
                locViewModel.retryPayment()
                (target as ZomatoPayV3CartFragment).binding.retryContainer.setVisibility(View.GONE)
            }
            // The callback always receives the fixed string "on_promo_tap".
            6 -> (target as PromoCardVH).onTap.invoke("on_promo_tap")
            9 -> ItemCookingInstructionVH.onViewClicked(target as ItemCookingInstructionVH)
            10 -> {
                val locViewHolder:SavingsViewHolder = target as SavingsViewHolder
                // The tap is tracked before the listener check, so it is recorded even when no
                // listener is set. A null item passes null button data.
                UiKitTracker.trackButton(locViewHolder.item?.rightButtonData, "tap", null, null, null)
                val locListener:SavingsViewHolder.SavingsListener? = locViewHolder.listener
                if (locListener != null) {
                    val locItem:SavingsDataItem? = locViewHolder.item
                    // Both arguments come from the same possibly null item, so a null item sends
                    // two nulls.
                    locListener.onRightButtonClicked(
                        locItem?.rightButtonData,
                        locItem?.loaderSourceId
                    )
                }
            }
            11 -> {
                val locVh:CartGoldVH = target as CartGoldVH
                // As in the savings branch, tracking happens first, and the gold item is passed as
                // is, even when it is null.
                UiKitTracker.trackButton(locVh.goldItem?.getButtonData(), "tap", null, null, null)
                val locListener:CartGoldVH.CartGoldItemListener? = locVh.listener
                if (locListener != null) {
                    val locOrderLevelCartGoldItem:CartGoldItemData? = locVh.goldItem
                    locListener.onGoldButtonClicked(locOrderLevelCartGoldItem)
                }
            }
            12 -> {
                val locTarget:MakeOrderCancelDialog = target as MakeOrderCancelDialog
                // The cancelled flag is set before the progress bar is reset to 0 and before the
                // dialog is dismissed.
                locTarget.isCancelled = true
                val progressBar:ProgressBar? = locTarget.progressBar
                progressBar?.clearAnimation()
                progressBar?.setProgress(0)
                AnalyticsTracker.trackEvent("MakeOrderCancelDialog", "cancelled")
                // Casting null to HashMap<String, Any>? gives the call a typed null argument.
                locTarget.cartTracker?.trackCancel(null as HashMap<String, Any>?)
                locTarget.dismiss()
            }
            13 -> {
                val locPromoFragmentV2:PromoFragmentV2 = (target as PromoFragmentV2)
                // If the fragment is detached and has no activity, the safe call skips the back
                // press and the click does nothing.
                locPromoFragmentV2.getActivity()?.onBackPressed()
            }
            14 -> {
                // This branch needs the listener to be an
                // OrderSummaryActivity.InvoiceActionListener, or the casts below throw. Without a
                // listener nothing happens. Without a token the user is sent to login instead.
                val locListener:OrderSummaryAdapter.OrderSummaryListener? = (target as OrderSummaryAdapter).listener
                if (locListener != null) {
                    // A stored access token means the user is logged in
                    if (!TextUtils.isEmpty(BasePreferencesManager.getString("access_token", ""))) {
                        val locActivity:OrderSummaryActivity = (locListener as OrderSummaryActivity.InvoiceActionListener).activity
                        if (NetworkUtils.isNetworkAvailable(locActivity)) {
                            (locActivity.recyclerView?.adapter as OrderSummaryAdapter).toggleFavorite()
                            val presenter:OrderSummaryPresenter = locActivity.presenter
                            // The presenter is added as a callback on the restaurant upload
                            // manager, while the request below reports through the order upload
                            // manager.
                            RestaurantUploadManager.getInstance().addCallback(presenter)
                            val uploadManager:OrderUploadManager = OrderUploadManager.getInstance()
                            val tabId:String = presenter.tab.getId()
                            // This value is read from the presenter's tab. For example, a tab that
                            // is not yet a favourite gives true, which leads to request type 1701
                            // and the action "set".
                            val markFavorite:Boolean = !presenter.tab.isFavorite()
                            val tab:ZTab = presenter.tab
                            // 1701 marks as favourite, 1702 removes the mark
                            val requestType:Int = if (markFavorite) 1701 else 1702
                            // Every registered callback hears that the upload started before the
                            // request is enqueued. Null entries are skipped by the safe call.
                            for (callback in uploadManager.callbacks) {
                                callback?.onUploadStarted(requestType, 0, null)
                            }
                            // The failure data holds a status string, the could-not-connect
                            // message and false, and it is handed to the upload callback.
                            val failureData = arrayOf<Any>("failed", ResourceUtils.getString(R.string.could_not_connect), false)
                            val builder = FormBody.Builder()
                            builder.add("tab_id", tabId)
                            builder.add("action", if (markFavorite) "set" else "unset")
                            val params = NetworkUtils.getDefaultParams()
                            // The request runs asynchronously. Its result reaches
                            // OrderUploadCallback, which also gets the upload manager, the tab,
                            // its id and the request type.
                            CommonsKitHelper.createService(OrderApi::class.java)
                                .markFavorite(BasePreferencesManager.getString("app_id", ""), params, builder.build())
                                .enqueue(OrderUploadCallback(uploadManager, failureData, tab, tabId, requestType))
                            val recyclerView = locActivity.recyclerView
                            // The tracking below runs only when the activity's list still uses an
                            // OrderSummaryAdapter with a non-null data list.
                            if (recyclerView != null && recyclerView.adapter is OrderSummaryAdapter) {
                                val adapter:SexyAdapter = recyclerView.adapter as OrderSummaryAdapter
                                val dataList = adapter.dataList
                                if (dataList != null) {
                                    for (index in 0 until dataList.size) {
                                        val data = dataList[index] as CustomRecyclerViewData?
                                        if (data != null && data.getType() == 4 && data is YourOrderData) {
                                            val eventBuilder = TableEventTracker.Builder()
                                            eventBuilder.eventName = "order_mark_as_favorite_tapped"
                                            eventBuilder.value = data.isFavorite().toString()
                                            Jumbo.sendEvent(eventBuilder.build())
                                            return
                                        }
                                    }
                                    // These returns end the branch once the request has been sent,
                                    // whether or not a matching item was found, so the toast below
                                    // is never shown in those cases.
                                    return
                                }
                            }
                            return
                        }
                        // This point is reached only with no network, so nothing has been toggled,
                        // registered or sent.
                        Toast.makeText(locActivity, ResourceUtils.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show()
                    } else {
                        // The ADD_FAVORITE action is passed to the login request along with the
                        // activity.
                        ZUtil.requestLogin(
                            (locListener as OrderSummaryActivity.InvoiceActionListener).activity,
                            UserLoggedInAction.ADD_FAVORITE
                        )
                    }
                }
            }
            15 -> {
                val locTarget:ClearCartBottomSheet = target as ClearCartBottomSheet
                // The sheet records "1" before the listener is called.
                locTarget.track("1")
                val locListener:ClearCartBottomSheet.IClearCartDialogListener? = locTarget.listener
                if (locListener != null) {
                    val locSheetData:ClearCartBottomSheetData? = locTarget.sheetData
                    // A null sheetData or a null top button passes a null click action to the
                    // listener.
                    locListener.onButtonClicked(if (locSheetData != null) locSheetData.topButton?.clickAction else null)
                }
                // The processing flag is cleared and the sheet dismissed even when there is no
                // listener.
                locTarget.isProcessing = false
                locTarget.dismiss()
            }
            16 -> {
                val locActivity:FullScreenVideoPlayer2Activity = target as FullScreenVideoPlayer2Activity
                FullScreenVideoPlayer2Activity.handleCloseClick(locActivity)
            }
            17 -> {
                // This is the only branch that forwards the clicked view.
                MinKYCWebView.onViewClicked(target as MinKYCWebView, view)
            }
            18 -> {
                val locActivity:DetailedScratchCardActivity = (target as DetailedScratchCardActivity)
                // The keyboard is hidden before the activity finishes.
                ListUtils2.hideKeyboard(locActivity)
                locActivity.finish()
                // This runs after the keyboard is hidden and sets the fade animations used for the
                // activity's closing transition.
                locActivity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            19 -> {
                val helper:VideoViewHelper = target as VideoViewHelper
                val videoPlayer:ExoPlayer? = helper.viewModel.player
                // A null player counts as volume 0, which makes this true, but the setVolume call
                // below then does nothing because the player is null. For example, a volume of 0.0
                // leads to setVolume(100.0f), and a volume of 0.5 leads to setVolume(0.0f).
                val volumeIsToBeEnabled:Boolean = ((if (videoPlayer != null) videoPlayer.volume else 0.0f) == 0.0f)
                val viewModel:ZomatoVideoPlayerVm = helper.viewModel
                if (volumeIsToBeEnabled) viewModel.player?.setVolume(100.0f) else viewModel.player?.setVolume(0.0f)
            }
            20 -> {
                val locInstance:AppUpdateDialogActivity = target as AppUpdateDialogActivity
                locInstance.onBackPressed()
            }
            21 -> {
                val fragment : ItemSelectionV2Fragment = target as ItemSelectionV2Fragment
                // The submit event is logged even when the view model is null. The fragment is
                // closed at the end in every case.
                ChatTracker.logEvent("CLICKED_ITEM_SELECTION_V2_SUBMIT")
                val itemSelectionV2VM:ItemSelectionV2VM? = fragment.viewModel
                if (itemSelectionV2VM != null) {
                    val repo:ItemSelectionV2Repo = itemSelectionV2VM.repository
                    val answerList = ArrayList<String>()
                    val updatedItemList = ArrayList<OptionsItemSelectionV2>()
                    // A null option list leaves both lists empty. Options whose stepValue is 0 are
                    // skipped, so quantities 2 and 0 produce a single entry.
                    repo.optionList?.forEach { ziaOptionData ->
                        val quantity = ItemSelectionV2Repo.stepValue(ziaOptionData)
                        if(quantity != 0){
                            val type = ziaOptionData.type
                            val optionId = ziaOptionData.id
                            // Options without a type or id are not submitted
                            if (type != null && optionId != null) {
                                updatedItemList.add(OptionsItemSelectionV2(optionId.toLong(), type, ZiaStepperRequestActionContent(quantity)))
                                // The label is the first entry of the stepper labels; an option
                                // without a stepper, or with no labels, gives an empty name,
                                // e.g. "2 x ".
                                val name = ziaOptionData.content?.labels?.let { labels ->
                                    CollectionUtils.getItemAt(0, labels)
                                }?:""
                                answerList.add("$quantity x $name")
                            }
                        }
                    }

                    // joinToString uses ", " between entries, so quantities 2 and 1 with labels A
                    // and B give "2 x A, 1 x B". With no selected options, an empty string and an
                    // empty list are still submitted.
                    val data = ItemSelectionV2Repo.ItemSelectionV2SubmitData(answerList.joinToString(), updatedItemList)
                    // When the fragment has no listener, the data is built but not delivered.
                    fragment.listener?.onItemsSubmitted(data)

                }
                ChatUtils.closeFragment(fragment)
            }
            22 -> {
                val button:ChatFormButton = (target as ChatFormButton)
                val listener:ChatFormButton.NavigationClickListener? = button.listener
                if (listener != null) {
                    // When the button has no listener, the click does nothing.
                    listener.onClick(button.buttonData)
                }
            }
            23 -> {
                val locTarget:MessageInputSnippet = (target as MessageInputSnippet)
                // Passing null clears the reply container.
                locTarget.setReplyContainer(null)
            }
            25 -> {
                val locTarget:LocationSnippetType1 = (target as LocationSnippetType1)
                // The snippet's own item is passed. When no listener is set, nothing happens.
                locTarget.listener?.onLocationSnippetType1ContainerClicked(locTarget.item)
            }
            26 -> {
                val locTarget : LocationMapFragment = (target as LocationMapFragment)
                // The selected location is pushed to the search model before the back press. If
                // any link in the chain is null, the update is skipped but the back press still
                // happens.
                locTarget.listenerRef?.get()?.getSearchModel()?.setSelectedLocation(locTarget.selectedLocation)
                locTarget.getActivity()?.onBackPressed()
            }
            27 -> {
                val locTarget:LocationTextFieldView = (target as LocationTextFieldView)
                val locViewModel:AddressFieldItemViewModel? = locTarget.viewModel
                if (locViewModel != null) {
                    // The address field's identifier may be null and is turned into a non-null
                    // String before the interaction is notified.
                    val identifier:String = CollectionUtils.getNonNullString(locViewModel.addressField?.identifier)
                    locViewModel.interaction.onTextFieldClicked(identifier)
                }
                // After the text field interaction is notified, the click is passed on only when
                // the clickable view is visible. callOnClick runs that view's own listener, if it
                // has one.
                if (locTarget.clickableView?.visibility == View.VISIBLE) {
                    locTarget.clickableView?.callOnClick()
                }
            }
            // The listener always receives the fixed tag "location_page".
            28 ->  (target as LocationAdapter).listener?.onTagClicked("location_page")
            else -> {
                // Any code without its own branch lands here, so the target must be a
                // NotificationPermissionFragment.
                val locFragment:NotificationPermissionFragment = (target as NotificationPermissionFragment)
                val tracker = NotificationKit.getTracker()
                // The tracker must be a NotificationKitTrackerImpl, or the cast throws. The action
                // is recorded with false and an unspecified source type.
                if (tracker != null) {
                    (tracker as NotificationKitTrackerImpl).trackPermissionAction(
                        false,
                        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    )
                }
                // The permission manager's denial handler runs before the dialog closes.
                locFragment.permissionManager?.onDenied()
                // dismissAllowingStateLoss lets the fragment dismiss even after its host's state
                // has been saved.
                locFragment.dismissAllowingStateLoss()
            }
        }
    }
}
