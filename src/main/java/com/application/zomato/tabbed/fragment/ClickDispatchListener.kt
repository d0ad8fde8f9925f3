/*
 * Routes a view click to the handler of one of many screens, picked by the integer kind given at
 * construction. The first and second values carry the objects that branch needs and are cast to
 * the types it expects. A mismatched pairing therefore throws a ClassCastException only when the
 * view is clicked. Most branches take a click action or data from one object and hand it to a
 * fragment, view model, view holder or listener held by the other. Many also send a click or tap
 * tracking event. Several branches first check that the fragment is added and its activity is
 * still alive.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileSnippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitHolder
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.BottomContainer
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.rewards.HCRewardState1Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippet
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagItemViewHolder as SingleTagViewHolder
import com.zomato.android.zmediakit.photos.photos.listeners.PhotosListener
import com.zomato.android.zmediakit.photos.photos.view.PhotosView
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosViewModelListener
import com.zomato.android.zmediakit.photos.photos.view.PhotosScreen
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionSnippet
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * One instance is built per click target; kind selects the branch in onClick, and first and second
 * are read only there. In kinds 7, 13 and 15 the listener is passed as first rather than second.
 */
class ClickDispatchListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    /**
     * The clicked view is used only by kind 9, for haptic feedback; every other branch ignores it.
     */
    override fun onClick(view: View) {
        // This UiKitTracker value is the tracker argument for the trackClick and trackEvent calls
        // in kinds 0, 3, 5 and 10.
        val aiNew = UiKitTracker
        when (kind) {
            0 -> {
                val data = first as BannerData
                val fragment = second as TabsFragment
                // Returning here means a banner without a click action is neither tracked nor
                // handled.
                val clickAction = data.clickAction ?: return
                TrackingProvider.TrackingHelper.trackClick(aiNew, data, null, 14)
                fragment.handleClickAction(clickAction)
            }
            1 -> {
                val snippet = first as UploadFileSnippet
                val data = second as UploadFileData
                // With no listener on the snippet the branch returns before the analytics event,
                // so nothing is tracked.
                val listener = snippet.listener ?: return
                // track print file upload event
                val map = hashMapOf<String, Any>("event_name" to AnalyticsEvent.PrintFileUpload.event)
                // A failure while sending the event, including the String cast, is only logged, so
                // the file picker below still opens.
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(CoreAnalyticsEvent(eventName as String, map))
                    }
                } catch (e: Exception) {
                    AnalyticsInitHolder.logger?.logAndPrintException(e)
                }
                listener.onSelectFileClicked(Unit, data)
            }
            2 -> {
                val holder = first as CartHeaderViewHolder
                val data = second as CartHeaderData
                holder.listener?.onBottomButtonClicked(data.bottomButton.clickAction)
            }
            3 -> {
                val fragment = first as CartFullPageFragment
                val data = second as IconData
                // If the view model is null the action is dropped, but the icon click is still
                // tracked on the next line.
                fragment.viewModel?.handleClickAction(data.clickAction, null)
                TrackingProvider.TrackingHelper.trackClick(aiNew, data, null, 14)
            }
            4 -> {
                val fragment = first as SearchV14Fragment
                val data = second as ActionItemData
                // The activity is read only while the fragment is added; a detached, finishing or
                // destroyed host makes the click a silent no-op.
                val activity = if (fragment.isAdded) fragment.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActionClickHelper.handleActionItemClick(
                        data,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                    )
                }
            }
            5 -> {
                val fragment = first as GiftCardCustomisationFragment
                // Navigation below runs whether or not button data is present; only the tap
                // tracking depends on it.
                val buttonData = second as ButtonData?
                val activity = if (fragment.isAdded) fragment.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val fragmentLauncher = fragment.fragmentLauncher
                    if (fragmentLauncher != null) {
                        // A null view model or null request data still launches the cart, with
                        // null stored under "init_model".
                        val requestData = fragment.viewModel?.getRequestData()
                        val fragmentForLaunch: Fragment = GiftCartFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("init_model", requestData)
                        fragmentForLaunch.arguments = bundle
                        // The new fragment is launched with the tag "GiftCartFragment" and only
                        // when the fragment exposes a launcher.
                        fragmentLauncher.launchFragment(fragmentForLaunch, "GiftCartFragment")
                    }
                }

                buttonData?.let {
                    val viewModel = fragment.viewModel
                    // Request data is fetched again for each field, so each value comes from its
                    // own call.
                    val cardId: String? = viewModel?.getRequestData()?.cardId
                    val amount: Float? = viewModel?.getRequestData()?.amount
                    val amountString = amount?.toString()
                    val message = viewModel?.getRequestData()?.message
                    val map = LinkedHashMap<String, Any>()
                    // Keys are added only for present values; var4 depends on the amount, not the
                    // message. For example, cardId "c1", amount 500f and a null message give
                    // var2="c1", var3="500.0", var4="". A null amount drops both var3 and var4.
                    cardId?.let { map["var2"] = it }
                    amountString?.let { map["var3"] = it }
                    amountString?.let { map["var4"] = message ?: "" }
                    // The tap event is tracked against the button data with the keys built above.
                    TrackingProvider.TrackingHelper.trackEvent(aiNew, it, "tap", map, null, 24)
                }
            }
            7 -> {
                val listener = first as PhotosListener?
                val photosView = second as PhotosView
                // With a null listener the click does nothing and the photo screen stays open.
                if (listener != null) {
                    val photoModel = photosView.photo
                    val photoId = photoModel?.id
                    // This cast assumes the listener also implements PhotosViewModelListener;
                    // otherwise it throws.
                    val viewModel = (listener as PhotosViewModelListener).viewModel
                    val photoData = viewModel.photoData
                    // A photo view without a photo stores a null selected id before the screen
                    // closes.
                    photoData.selectedPhotoId = photoId
                    // The selection is stored and its change notified before the hosting activity
                    // is finished.
                    photoData.notifyPropertyChanged(4)
                    (viewModel.screen as PhotosScreen).activity.finish()
                }
            }
            8 -> {
                val crystalFragment = first as CrystalFragmentV2
                val headerData = second as HeaderData
                crystalFragment.onHeaderClicked(headerData)
            }
            9 -> {
                val fragment = first as ResPageV2Fragment
                val localBottomContainer = second as BottomContainer
                // Haptic feedback fires before the action, even when button1 or its click action
                // is null.
                view.performHapticFeedback(3)
                fragment.actionHandler(localBottomContainer.button1?.clickAction, fragment.activity)
                // This branch tracks through the AtomicLibInit provider rather than UiKitTracker,
                // and skips tracking if no provider is set.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(it, localBottomContainer.button1, null, 14)
                }
            }
            10 -> {
                val fragment = first as HCRewardsFragment
                val data = second as HCRewardState1Data
                val activity = if (fragment.isAdded) fragment.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Only the action is guarded by the activity check; the tracking call below
                    // runs even when the host is gone.
                    fragment.actionHandler(data.image?.clickAction)
                }
                TrackingProvider.TrackingHelper.trackClick(aiNew, data.image, null, 14)
            }
            11 -> {
                val fragment = first as HCRoomFragment
                val state = second as HCRoomState
                // A missing center or code container passes a null action to the handler.
                fragment.actionHandler(state.centerContainer?.codeContainer?.clickAction)
            }
            12 -> {
                val snippet = first as V3ImageTextSnippet
                val listener = second as V3ImageTextSnippet.Listener?
                val data = snippet.data
                // The click is forwarded only when the snippet has data and a listener was
                // supplied.
                if (data != null && listener != null) {
                    (listener as V3ImageTextSnippet.Listener).onZV3ImageTextSnippetType37Click(data)
                }
            }
            13 -> {
                val listener = first as TicketSnippetType8.Listener?
                val snippet = second as TicketSnippetType8
                // A null listener turns the click into a no-op.
                listener?.onTicketSnippetType8Clicked(snippet.data)
            }
            14 -> {
                val viewHolder = first as SingleTagViewHolder
                val data = second as ActionItemData
                viewHolder.listener?.onSingleTagItemClicked(data)
            }
            15 -> {
                val listener = first as ImageWithDescriptionSnippet.Listener?
                val item = second as ImageWithDescriptionItem
                listener?.onItemClicked(item)
            }
            else -> {
                // Every kind not matched above ends here, so it must be built with the retry sheet
                // fragment and its bottom container.
                val fragment = first as RetryV2BottomSheetFragment
                val localBottomContainer = second as RetrySheetBottomContainer?
                val actionData = localBottomContainer?.bottomCheckboxContainer?.titleData?.suffixIcon?.clickAction
                fragment.viewModel?.handleClickAction(actionData)
                // The suffix icon callback follows the action handling; both are skipped when the
                // fragment has no view model.
                fragment.viewModel?.onSuffixIconClicked()
            }
        }
    }
}
