/*
 * Routes clicks from many unrelated activities, fragments, views, view holders and data objects
 * through one View.OnClickListener. The caller supplies the object that owns the click as host and
 * a number as clickType. onClick picks the branch for that number, casts host to that branch's
 * type and runs its click behaviour, mostly by forwarding to an interaction, listener or view
 * model. Each cast is unchecked, so a host that does not match its clickType throws
 * ClassCastException only when the click happens. Any clickType outside 0 to 28 falls to the else
 * branch, which expects an ImageTextV2Type7View.
 */
package com.application.zomato.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.FilterSearchViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoTicketViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.android.zmediakit.photos.photos.view.MediaPreviewFragment
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType4ViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackViewHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.lib.organisms.searchbar.SearchBarView
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetViewType5
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

/**
 * host is typed Any, so the compiler cannot check the host and clickType pairing. Both values are
 * fixed at construction, so one listener instance always performs the same action.
 */
class SwitchingClickListener(val host: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                (host as AboutUsActivity).onViewClicked()
            }
            1 -> {
                (host as QrCaptureActivity).finish()
            }
            2 -> {
                val userProfileHeaderView = host as UserProfileHeaderView
                userProfileHeaderView.viewModel?.interaction?.onHeaderClicked()
            }
            3 -> {
                val buttonData = host as ButtonData
                // Tracking is skipped when the button opts out or when no provider is set. The
                // click itself needs no other handling here.
                if (!buttonData.disableClickTracking()) {
                    AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
                }
            }
            4 -> {
                (host as PrintSettingView).interaction?.onCopyIncrementClicked()
            }
            5 -> {
                val productCardView = host as ProductCardView
                productCardView.onNotifyMeClick()
                productCardView.interaction?.onTypeBaseProductCardNotifyMeClicked(productCardView.data)
            }
            6 -> {
                val bottomSheet = host as TipsCartBottomSheet
                // indexOfFirst returns -1 when no TipsSnippetDataType3 is in the list. For items
                // [header, tips, footer] it returns 1, and only that row is rebound with
                // UpdatePayload(true) as a partial payload.
                val index = bottomSheet.getAdapter().items.indexOfFirst { it is TipsSnippetDataType3 }
                if (index != -1) {
                    bottomSheet.getAdapter().notifyItemChanged(index, TipsSnippetViewRendererType3.UpdatePayload(true))
                }
                // The footer is hidden first. It is then passed to hideKeyboard as the view whose
                // context and window are used.
                bottomSheet.footerContainer.visibility = View.GONE
                KeyboardUtils.hideKeyboard(bottomSheet.context, bottomSheet.footerContainer)
            }
            7 -> {
                (host as FilterSearchViewHolder).interaction?.onSearchBarClicked()
            }
            8 -> {
                val promoViewHolder = host as MenuPromoViewHolder
                // The promo click is forwarded only when the holder has bound data. A holder with
                // null data ignores the tap.
                promoViewHolder.data?.let { promoViewHolder.interaction?.onPromoClicked(it) }
            }
            9 -> {
                val promoViewHolder = host as PromoTicketViewHolder
                promoViewHolder.data?.let { promoViewHolder.interaction?.onPromoClicked(it) }
            }
            10 -> {
                (host as OrderSummaryActivity).onBackPressed()
            }

            11 -> {
               val personalDetailsFragment = host as PersonalDetailsFragment
               // The result comes back to this fragment's onActivityResult under request code
               // 1037, so that handler must test the same number.
               personalDetailsFragment.startActivityForResult(Intent(personalDetailsFragment.getActivity(), CountryChooserActivity::class.java), 1037)
            }
            12 -> {
                val activity = host as FullScreenVideoPlayer1Activity
                // A null page view model or video view model along this chain leaves the click
                // with no effect.
                activity?.pageViewModel?.videoViewModel?.onVideoClicked()
            }
            13 -> {
                val fragment = host as TvShowDetailBottomSheetFragment
                try {
                    // Dismiss is attempted only while the dialog exists and is showing. Any
                    // exception is swallowed so that the finally block still runs.
                    if (fragment.dialog != null && fragment.dialog?.isShowing == true) {
                        fragment.dismiss()
                    }
                } catch (e: Exception) {
                    // Ignored; the fragment is removed through a transaction below
                } finally {
                    try {
                        // Runs whether or not the dismiss worked. It looks up the fragment tagged
                        // "bottomSheetFragmentTag" and removes it in its own transaction. A
                        // missing tag or a missing manager does nothing, and errors are ignored.
                        val bottomSheetFragment = fragment.getFragmentManager()?.findFragmentByTag("bottomSheetFragmentTag")
                        if (bottomSheetFragment != null) {
                            fragment.fragmentManager?.let { fragmentManager ->
                                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                                transaction.remove(bottomSheetFragment)
                                transaction.commit()
                            }
                        }
                    } catch (e2: Exception) {
                    }
                }
            }
            14 -> (host as ZStoryFragmentType1).let {
                // Both flags are set before the animator is cancelled, so any callback that the
                // cancel fires already sees the story as interacted and no longer animating.
                it.interacted = true
                it.isAnimating = false
                it.animator?.cancel()
            }
            15 -> (host as ZStoryFragmentType6).let {
                it.interaction?.onStoryClicked(it.data)
            }
            16 -> (host as MediaPreviewFragment).let {
                val activity = it.activity
                // fragment.activity is null once the fragment is detached, and the is check then
                // skips the back press.
                if (activity is Activity) activity.onBackPressed()
            }
            17 -> (host as ChatImageBubbleView).let {
                it.data?.let { data -> it.interaction?.onImageClicked(data) }
            }
            // view!! throws if onClick receives a null view. The second argument is item 1 of
            // leftIconArray, or null when the toolbar data or the array is null.
            18 -> {
                (host as TriviaToolbar)?.interaction?.onLeftIconClicked(view!!, host.toolbarData?.leftIconArray?.let { ListUtils2.getItemSafely(1, it) })
            }
            19 -> {
                (host as ConfirmLocationFragment).viewmodel.retryLoad()
            }
            20 -> {
                (host as RestaurantActivity).let {
                    // A back press is not repeated on an activity that is already finishing.
                    if (!it.isFinishing) {
                        it.onBackPressed()
                    }
                }
            }
            21 -> {
                val viewholder = host as UploadProgressViewHolder
                // The upload click is forwarded only when an interaction is attached.
                viewholder.interaction?.let { interaction ->
                    viewholder.uploadProgressData?.state
                    interaction.onUploadProgressClicked()
                }
            }
            22 -> {
                val viewholder = host as FeedSnippetType4ViewHolder
                // Nothing happens without a clickAction. The tracking list is passed even when it
                // is null.
                viewholder.data?.clickAction?.let { clickAction ->
                    viewholder.interaction?.onFeedSnippetType4ItemClicked(clickAction, viewholder.data?.feedPostTrackingDataList)
                }
            }

            23 -> {
                // Data is forwarded only when it is expandable and tapping is not disabled. With
                // isExpandable true and shouldDisableTap false, onItemExpandClicked receives it.
                // In any other combination the result is null and no call is made.
                val feedbackViewHolder = (host as FeedbackViewHolder).data?.let { itemData ->
                    return@let if (itemData.isExpandable && !itemData.shouldDisableTap) {
                        itemData
                    } else {
                        null
                    }
                }
                feedbackViewHolder?.let {
                    (host as FeedbackViewHolder).interaction?.onItemExpandClicked(it)
                }
            }
            24 -> {
                (host as SearchBarView).listener.onSearchBarClicked()
            }

            25 -> { (host as CrystalSnippetViewType5).let {
                // The data is marked expanded before the view is refreshed and the interaction is
                // told, so the listener receives data already in the expanded state along with
                // true.
                it.data?.setExpanded(true)
                it.refreshView()
                it.interaction?.onExpandStateChanged(it.data, true)
            }}

            // Forces the video controls to show on tap.
            26 -> { (host as CrystalVideoSnippetType1).handleVideoControlsVisibility(true)}

            27 -> {
                (host as InteractiveSnippetType3).let {
                    // The snippet passes itself as the second argument along with its dropdown
                    // data, which may be null.
                    it.openRadioDropdown(it.data?.radioDropdownObject, it)
                }
            }

            28 -> { (host as ImageTextSnippetType32).let {
                // The click is tracked before it is forwarded, even when bottomButton is null.
                // Tracking is skipped only when no provider is set.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(it.data?.bottomButton)
                it.interaction?.onSnippetType32BottomButtonClicked(it.data)
            }}
            else -> (host as ImageTextV2Type7View).interaction?.onImageTextType7V2Click(host.data)
        }
    }
}
