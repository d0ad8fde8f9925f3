/*
 * Routes one View.OnClickListener to many different screens, views and snippets, and picks the
 * behavior from an integer click type fixed at construction. Each branch casts the stored target
 * to the class its type expects, then either finishes or dismisses it, forwards to a listener or
 * view model, or runs inline logic such as tracking, audio recording control or reorder. The
 * target and the click type must match: a wrong pair fails with a ClassCastException when the view
 * is clicked, not when the listener is built. Any click type outside 0 to 28 falls into the
 * checkbox toggle branch.
 */
package com.application.zomato.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.views.ProfileFragment
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipController
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavStripViewHolder
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9Holder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9VM
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.searchbar.SearchBarView
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

/**
 * The target is held as Any, and clickType alone decides both which class it is cast to and which
 * action runs. Both are public vals, so the pairing cannot change after construction.
 */
class DispatchingClickListener(val target: Any, val clickType: Int) : View.OnClickListener {

    /**
     * The clicked view is nullable, and only branches 22 and 26 use it.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val activity = target as AboutUsActivity
                activity.handleClick()
            }
            1 -> {
                val activity = target as QrCaptureActivity
                activity.finish()
            }
            2 -> {
                val fragment = target as TrainOrderingFragment
                // A missing field or edit text gives an empty string, so the blank check below
                // also covers those cases. For example, "  " counts as blank and skips tracking.
                val pnr = fragment.pnrInputField?.inputEditText?.text?.toString() ?: ""
                val currentButtonData = fragment.actionButton?.button?.currentData
                // Tracking needs a non-blank PNR, but the button's click action below runs
                // whatever the PNR holds.
                if (pnr.isNotBlank()) {
                    val trackingProvider = AtomicLibInit.initProvider?.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(
                                currentButtonData,
                                mapOf("pnr" to pnr)
                        )
                    }
                }
                // The button data is read again here. The loader is shown only when a click action
                // exists, and it is shown before the fragment takes over the action.
                val clickAction = fragment.actionButton?.button?.currentData?.clickAction
                if (clickAction != null) {
                    fragment.actionButton?.showLoader(true)
                    fragment.handleClickAction(clickAction)
                }
            }
            3 -> {
                val view = target as UserProfileHeaderView
                val viewModel = view.viewModel
                viewModel?.listener?.onHeaderClicked()
            }
            4 -> {
                val fragment = target as ProfileFragment
                fragment.handleClick()
            }
            5 -> {
                val controller = target as TooltipController
                controller.popupWindow.dismiss()
            }
            6 -> {
                val data = target as CrystalSnippetDataType1
                // Tracking fires only when disableClickTracking() returns false. A null provider
                // or tracking provider skips it and does nothing more.
                if (data.disableClickTracking() == false) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let { trackingProvider ->
                        trackingProvider.trackClick(data)
                    }
                }
            }
            7 -> {
                val view = target as PrintSettingView
                view.interaction?.onCopyDecrementClicked()
            }
            8 -> {
                val view = target as ImageTextSnippetTypePromiseTime
                view.listener?.onTypePromiseTimeSubtitle2RightIconClicked(view.data)
                // The listener may be null, and then it is not called, but the subtitle is still
                // recolored to sushi_black on every click.
                view.binding.subtitle2Text.setTextColor(ContextCompat.getColor(view.context, R.color.sushi_black))
            }
            9 -> {
                val bottomSheet = target as TipsCartBottomSheet
                // Finds the first TipsSnippetDataType3 item. If there is none, indexOfFirst gives
                // -1 and no item is updated, but the footer update and keyboard hiding below still
                // run.
                val index = bottomSheet.getAdapter().items.indexOfFirst {
                    it is TipsSnippetDataType3
                }
                if (index != -1) {
                    bottomSheet.getAdapter().updateItem(
                        index,
                        TipsSnippetViewRendererType3.UpdatePayload(startEditing = true)
                    )
                }
                bottomSheet.updateFooter(false)
                // footerContainer serves as the view passed to hide the keyboard.
                KeyboardUtils.hideKeyboard(bottomSheet.context, bottomSheet.footerContainer)
            }
            10 -> {
                val fragment = target as GoldPlanBottomSheetFragment
                fragment.dismiss()
            }
            11 -> {
                val viewHolder = target as QuickNavStripViewHolder
                // actionData goes to the listener as null when the holder has no data.
                viewHolder.listener.onQuickNavSectionClicked(viewHolder.data?.actionData)
            }
            12 -> {
                val fragment = target as EDVReviewFragment
                fragment.viewModel?.handleClick()
            }
            13 -> {
                val fragment = target as RepeatCustomisationFragment
                fragment.handleClick()
            }
            14 -> {
                val activity = target as OrderSummaryActivity
                val presenter = activity.presenter
                // With no presenter, nothing happens at all. With a presenter, the reorder_button
                // action is always sent, even when the checks below stop the reorder.
                if (presenter != null) {
                    val viewReference = presenter.viewReference
                    if (viewReference != null && viewReference.get() != null) {
                        val tab = presenter.tab
                        val restaurant = tab?.restaurant
                        // Reorder needs a non-zero restaurant id and a non-null tab id. For
                        // example, restaurant.id 0 skips the reorder, yet the event below is still
                        // sent.
                        if (tab != null && restaurant != null && restaurant.id != 0 && tab.id != null) {
                            val bundle = Bundle()
                            bundle.putInt("res_id", restaurant.id)
                            bundle.putString("order_id", tab.id)
                            // The reference is read again here. If it is now null, the safe call
                            // skips startReorder.
                            viewReference.get()?.startReorder(bundle)
                        }
                    }
                    // The ids for this event come from the activity's own tabId and resId, not
                    // from the presenter's tab.
                    OrderSummaryActivity.sendOrderSummaryAction(
                        activity.tabId,
                        activity.resId,
                        "reorder_button"
                    )
                }
            }
            15 -> {
                val fragment = target as SearchV14Fragment
                val viewModel = fragment.getViewModel()
                // The billboard value is cast as nullable. A null at any step of the chain means
                // handleActionItem gets a null click action.
                val billBoardValue = fragment.getViewModel().billBoardProvider.value as SearchViewModel.BillBoardValue?
                viewModel.handleActionItem(billBoardValue?.billBoardInfo?.bottomAnimatedButton?.clickAction)
            }
            16 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                activity.handleClick()
            }
            17 -> {
                val activity = target as TvShowDetailActivity
                activity.finish()
            }
            18 -> {
                val fragment = target as FiltersBottomSheet
                fragment.dismiss()
            }
            19 -> {
                val fragment = target as ZStoryFragmentType6
                fragment.handleClick()
            }
            20 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // A null view model or duration counts as 0, which this branch takes to mean no
                // recording is running.
                val timerStatus = fragment.viewModel?.recordingDuration?.value ?: 0
                val hasAudioPermission = ContextCompat.checkSelfPermission(ChatSdk.getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

                // There are three outcomes. With permission and duration 0, recording starts. With
                // permission and a non-zero duration, such as 5, the recorder stops. Without
                // permission, the fragment asks for it.
                if (hasAudioPermission && timerStatus == 0) {
                    fragment.viewModel?.startRecording()
                    fragment.updateRecordingState(true)
                } else if (hasAudioPermission) {
                    // Stopping goes straight to the recorder, while starting goes through the view
                    // model's startRecording.
                    fragment.viewModel?.recorder?.stop()
                    fragment.updateRecordingState(false)
                } else {
                    fragment.requestAudioPermission()
                }
            }
            21 -> {
                val viewHolder = target as AudioItemVH
                // The interaction is called only when the holder has data.
                viewHolder.data?.let { viewHolder.interaction?.onAudioItemClicked(it) }
            }
            22 -> {
                val toolbar = target as TriviaToolbar
                // Passes the clicked view and whatever ListUtils2.getSafely returns for index 2 of
                // rightIconArray. The second argument is null when there is no toolbar data or no
                // icon array.
                toolbar.interaction?.onRightIconClicked(v!!, toolbar.toolbarData?.rightIconArray?.let { ListUtils2.getSafely(2, it) })
            }
            23 -> {
                val viewHolder = target as UploadProgressViewHolder
                val listener = viewHolder.listener
                // A holder without a listener ignores the click.
                if (listener != null) {
                    viewHolder.uploadProgressData?.state
                    listener.onUploadProgressClicked()
                }
            }
            24 -> {
                val holder = target as FeedSnippetType9Holder
                // With no view model, the whole onClick returns at once.
                val viewModel: FeedSnippetType9VM = holder.viewModel ?: return
                viewModel.data?.let {
                    // Passes the data along with its own feedPostTrackingDataList.
                    holder.interaction?.onFeedSnippetType9ViewLikesClicked(
                        it,
                        it.feedPostTrackingDataList
                    )
                }
            }
            25 -> {
                val fragment = target as FeedbackFragment
                // Setting the selected item to null clears the selection. A null view model or
                // selectedItem makes this do nothing.
                fragment.viewModel?.selectedItem?.value = null
            }
            26 -> {
                val viewHolder = target as FeedbackViewHolder
                // The holder is marked selected before the haptic feedback runs on the clicked
                // view.
                viewHolder.updateSelection(true)
                v!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            27 -> {
                val snippet = target as RadioButtonType3Snippet
                // Forwards the click to the inner radio button, so that button's own click
                // handling runs.
                snippet.radioButton.performClick()
            }
            28 -> {
                val view = target as SearchBarView
                view.listener.onSearchBarClicked()
            }
            else -> {
                // This branch catches click type 29 and every other unmatched value, negative ones
                // included, so any target that is not a ZCheckboxType4Snippet fails the cast here.
                val checkBox = target as ZCheckboxType4Snippet
                ZCheckboxType4Snippet.toggleChecked(checkBox)
            }
        }
    }
}
