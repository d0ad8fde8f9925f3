/*
 * Routes androidx.lifecycle observer callbacks to screen-specific handlers: each ResultDispatcher
 * pairs a receiver object with an integer id, and onChanged casts the receiver to the type for
 * that id and calls the matching private extension handler with the emitted value. The handlers
 * cast the untyped value to the payload they expect, then update views, start activities, show
 * dialogs or toasts, or forward the value to the receiver's own methods. Several handlers first
 * check that the fragment is added and its activity is neither finishing nor destroyed. Ids 0 to
 * 28 select named handlers and any other id falls through to the NoneEligibleFragment handler, so
 * the receiver given with an id must be the type that id expects or the cast throws
 * ClassCastException.
 */
package com.application.zomato.tabbed.home

import android.animation.AnimatorInflater
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.application.zomato.user.profile.viewHolder.ClickDispatcher
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EdvDialogDismissInterface
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogInputData
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.search.data.AeroBarVisibilityData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.viewmodels.ChatDynamicFormHelperImpl
import com.zomato.commons.events.AppEvent
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.generic.TriviaGenericFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.locations.share.SharedAddressEvent
import com.zomato.library.mediakit.reviews.views.MediaClickDispatcher
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.obp.ReviewsPageCommunicator
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionFloat
import com.zomato.ui.atomiclib.utils.getItemAtOrNull
import com.zomato.ui.atomiclib.utils.parseIconCode
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.zdatakit.userModals.ExpertSubzone
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.ui.utils.ColorUtils
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel

// One observer class shared by many screens; _id picks the screen handler that runs.
@Suppress("NOTHING_TO_INLINE")
class ResultDispatcher(
    @JvmField val _receiver: Any,
    @JvmField val _id: Int,
) : Observer<Any?> {
    /**
     * Called by the observed LiveData with each new value. The id, fixed at construction, decides
     * both the cast applied to the receiver and which handler runs, so a receiver of the wrong
     * type fails here with ClassCastException. For example, a dispatcher built with id 8 expects a
     * CartFragment receiver and a GenericPopupData value.
     */
    override fun onChanged(_data: Any?) {
        // The handlers are inlined into this method, and some of them cast the value to generic
        // types such as Pair, which cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        when (_id) {
            0 -> onHomeEvent(_receiver as HomeActivity, _data)
            1 -> onEditProfileOverlay(_receiver as EditProfileActivity, _data)
            2 -> onExpertSubzone(_receiver as ProfileFragment, _data)
            3 -> onInstructionsState(_receiver as InstructionsBottomSheet, _data)
            4 -> onDineHistoryAction(_receiver as DineHistoryOrderFragment, _data)
            5 -> onDineSuborderProgress(_receiver as DineSuborderCartFragment, _data)
            6 -> onDineWelcomeAction(_receiver as DineWelcomeFragment, _data)
            7 -> onHomeListEvent(_receiver as HomeListFragment, _data)
            8 -> onCartPopup(_receiver as CartFragment, _data)
            9 -> onEdvDiscard(_receiver as EDVFragment, _data)
            10 -> onAddOnRecommendation(_receiver as MenuTabFragment, _data)
            11 -> onContactItem(_receiver as OrderForSomeOneFragment, _data)
            12 -> onSearchHeader(_receiver as SearchV14Fragment, _data)
            13 -> onShareData(_receiver as TvShowDetailActivity, _data)
            14 -> onAwardsOverlay(_receiver as ZomatoAwardsFragment, _data)
            15 -> onGiftCardHeader(_receiver as GiftCardLandingPageFragment, _data)
            16 -> onMediaUploadUpdate(_receiver as ChatDynamicFormHelperImpl, _data)
            17 -> onDiningAeroBar(_receiver as DiningSearchV14Fragment, _data)
            18 -> onZPayStatusEvent(_receiver as ZPayDiningStatusFragment, _data)
            19 -> onZPayCartAction(_receiver as ZomatoPayV3CartFragment, _data)
            20 -> onTriviaEvent(_receiver as TriviaLobbyFragment, _data)
            21 -> onSharedAddressEvent(_receiver as SaveSharedAddressActivity, _data)
            22 -> onFeedPostMessage(_receiver as BaseFeedPostFragment<*>, _data)
            23 -> onFeedbackUpdate(_receiver as FeedbackFragment, _data)
            24 -> onReviewsLoaded(_receiver as ReviewDisplayFragment, _data)
            25 -> onAudioState(_receiver as AudioFab, _data)
            26 -> onCvvButtonData(_receiver as CardCVVFragment, _data)
            27 -> onPaymentOptionsError(_receiver as PaymentOptionsFragment, _data)
            28 -> onVpaVerification(_receiver as PaymentsActivity, _data)
            else -> onNoneEligibleError(_receiver as NoneEligibleFragment, _data)
        }
    }
}
/**
 * The emitted value is never read, so every emission, null included, makes the same
 * CommonLib.openPage call with the fixed page name "HomePage".
 */
private inline fun ResultDispatcher.onHomeEvent(activity: HomeActivity, _data: Any?) {
    CommonLib.openPage(false, activity, "HomePage", null)
}
/**
 * Passes the value, cast to a nullable overlay model, straight to the overlay view in the activity
 * binding; a non-null value of another type throws ClassCastException.
 */
private inline fun ResultDispatcher.onEditProfileOverlay(activity: EditProfileActivity, _data: Any?) {
    activity.binding.nitroOverlay.setItem(_data as NitroOverlayData?)
}
/**
 * Builds the extras for the expert story list from one ExpertSubzone and starts it from the
 * fragment. Nothing happens when the fragment has no context or the value is null.
 */
private inline fun ResultDispatcher.onExpertSubzone(fragment: ProfileFragment, _data: Any?) {
    val data = _data as ExpertSubzone?
    if (fragment.context == null || data == null) {
            return
        }
    val intent = Intent(fragment.context, ExpertStoryListActivity::class.java)
    // Both the whole user object and its separate fields are put as extras, so the started screen
    // can read either form.
    intent.putExtra("user_compact", data.user)
    intent.putExtra("expertise_subzone_name", data.subzoneName)
    intent.putExtra("expertise_subzone_id", data.subzoneId)
    intent.putExtra("expertise_user_id", data.userId)
    intent.putExtra("expertise_user_name", data.user.get_name())
    intent.putExtra("exprtise_user_thumb", data.user.get_thumb_image())
    intent.putExtra("expertise_user_verified", data.user.isVerifiedUser)
    // These counts are sent as strings, not numbers, so they must be read back with
    // getStringExtra.
    intent.putExtra("expertise_num_reviews", data.user.reviewsCount.toString())
    intent.putExtra("expertise_num_followers", data.user.followersCount.toString())
    intent.putExtra("expertise_hash", data.uniqueHash)
    intent.putExtra("expertise_subzone_reviews", data.reviewsCount.toString())
    intent.putExtra("expertise_stats_string", data.statsString)
    // Photos are attached only when the list exists and is non-empty; the photo count below is put
    // in every case.
    if (data.photos != null && data.photos.size > 0) {
        try {
            // If putting the list fails with OutOfMemoryError, the error is logged and the photos
            // are put again as a new anonymous ArrayList holding the same elements.
            intent.putExtra("expertise_photos", data.photos)
        } catch (e: OutOfMemoryError) {
            CrashLogger.logException(e)
            intent.putExtra("expertise_photos", object : ArrayList<Any?>(data.photos) {})
        }
    }
    intent.putExtra("expertise_photos_count", data.numPhotos)
    fragment.startActivity(intent)
}
private inline fun ResultDispatcher.onInstructionsState(fragment: InstructionsBottomSheet, _data: Any?) {
    // A null value is stored as false, so this handler never writes null to the field.
    fragment.latestState = _data as Boolean? ?: false
}
/**
 * Resolves the action only when the fragment is added and its host activity is neither finishing
 * nor destroyed; the return inside apply leaves the whole handler. A null action is still handed
 * to the resolver.
 */
private inline fun ResultDispatcher.onDineHistoryAction(fragment: DineHistoryOrderFragment, _data: Any?) {
    val data = _data as ActionItemData?
    fragment.takeIf { it.isAdded }?.run {
    	activity
    }?.apply {
    	if (isFinishing || isDestroyed) return
    	ActionItemResolver.resolve(
    		 data,
    		 this,
    		 flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    	)
    }
}
private inline fun ResultDispatcher.onDineSuborderProgress(fragment: DineSuborderCartFragment, _data: Any?) {
    // The value must be non-null: the !! throws NullPointerException on null before showProgress
    // is reached.
    val data = _data as DineActionProgressData?
    fragment.actionProgressHelper.showProgress(data!!)
}
/**
 * Uses the same added-fragment and live-activity guard as the dine history handler, but a null
 * action is dropped before the fragment is even checked.
 */
private inline fun ResultDispatcher.onDineWelcomeAction(fragment: DineWelcomeFragment, _data: Any?) {
    val data = _data as ActionItemData?
    if (data != null) {
    	fragment.takeIf { it.isAdded }?.run {
    		activity
    	}?.apply {
    		if (isFinishing || isDestroyed) return
    		ActionItemResolver.resolve(
    			data,
    			this,
    			flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    		)
    	}
    }
}
private inline fun ResultDispatcher.onHomeListEvent(fragment: HomeListFragment, _data: Any?) {
    // Any emission triggers a refresh; the value itself is not read.
    fragment.handleRefreshEvent()
}
/**
 * Shows the popup in an RvDialogFragment tagged "RvDialogFragmentTag" only when the popup data,
 * context, fragment manager and activity all exist and the activity is not finishing; if any is
 * missing the handler returns silently.
 */
private inline fun ResultDispatcher.onCartPopup(fragment: CartFragment, _data: Any?) {
    val data = _data as GenericPopupData?
    val commonContext = fragment.context
    val commonFragmentManager = fragment.fragmentManager
    val commonActivity = fragment.activity
    if (data == null || commonContext == null || commonFragmentManager == null || commonActivity == null || commonActivity.isFinishing) {
            return
        }
    RvDialogFragment().apply {
        inputData = RvDialogInputData(data)
    }.show(commonFragmentManager, "RvDialogFragmentTag")
}
/**
 * Shows a yes/no confirmation built from the discard title and message strings, ignoring the
 * emitted value. Button clicks go to an EdvDialogDismissInterface wrapping the fragment.
 */
private inline fun ResultDispatcher.onEdvDiscard(fragment: EDVFragment, _data: Any?) {
    val dialog = CustomDialog.Builder(fragment.activity)
    dialog.title = fragment.getString(R.string.edv_cart_discard_title)
    dialog.message = fragment.getString(R.string.edv_cart_discard_msg)
    dialog.setNegativeButtonText(R.string.no)
    dialog.setPositiveButtonText(R.string.yes)
    dialog.dialogClickListener = EdvDialogDismissInterface(fragment)
    dialog.show()
}
/**
 * Posts work to the fragment's handler after 100 ms, only when the model is non-null, has at least
 * one item and has a non-empty header title. When the fragment has no handler, nothing is posted.
 */
private inline fun ResultDispatcher.onAddOnRecommendation(fragment: MenuTabFragment, _data: Any?) {
    val data = _data as OpenAddOnRecommendationModel?
    if (data != null && !ListUtils.isCollectionEmpty(data.items) && !data.headerTitle.isNullOrEmpty()) {
        val handler = fragment.handler
        handler?.postDelayed(
        	androidx.camera.camera2.internal.compat.TwoObjectTaskRunnable(6, fragment, data),
        	100L,
        )
    }
}
/**
 * Does nothing when the value is null or the fragment has no adapter.
 */
private inline fun ResultDispatcher.onContactItem(fragment: OrderForSomeOneFragment, _data: Any?) {
    val data = _data as UniversalRvData?
    if (data != null) { fragment.adapter?.also { adapter ->
        val items = adapter.itemList
        // Insert right after the last contact section, or at the end when there is none
        val refIndex = items.indexOfLast<UniversalRvData?> { it is ContactSectionItem }
    
        // indexOfLast gives -1 when no item matches. Example: with contact sections at indices 1
        // and 3 in a six-item list, refIndex is 3 and the row goes to index 4; with no section it
        // goes to index 6, the current size.
        when (refIndex) {
    		-1 -> {
                adapter.insertItemAt(items.size, data)
            }
    
    		else -> {
                adapter.insertItemAt(refIndex + 1, data)
            }
    	}
    } }
}
/**
 * Replaces the default search header with the V2ImageTextSnippetDataType53 found as the first item
 * of the response list. A null response, snippet data that is not a SnippetItemListResponse, an
 * empty list or a first item of another type leaves data null and the header unchanged.
 */
private inline fun ResultDispatcher.onSearchHeader(fragment: SearchV14Fragment, _data: Any?) {
    val response = (_data as SnippetResponseData?)?.snippetData as? SnippetItemListResponse<*>
    val data = response?.itemList?.let { getItemAtOrNull(0, it) } as? V2ImageTextSnippetDataType53
    data?.also {
    	// Fade(1) is the fade-in mode; the delayed transition animates the visibility changes made
    	// right after it.
    	fragment.headerContainer?.also { parent ->
    		TransitionManager.beginDelayedTransition(parent, Fade(1))
    	}
    	fragment.currentStatusBar = CurrentStatusBar.LIGHT
    
    	fragment.headerContainer?.visibility = View.VISIBLE
    	fragment.headerSnippet?.visibility = View.VISIBLE
    	fragment.headerSnippet?.setData(it)
    
    	// The default header and its separator are hidden, so only the snippet header shows.
    	fragment.defaultHeader?.visibility = View.GONE
    	fragment.defaultHeaderSeparator?.visibility = View.GONE
    
    	// A gradient wins over the plain background colour
    	it.gradientColorData?.let { gradientData ->
    		fragment.headerContainer?.let { container ->
    			setGradientBackground(
    				container,
    				gradientData,
    				orientation = GradientDrawable.Orientation.LEFT_RIGHT
    			)
    			// This return leaves the whole handler, so the solid colour below is applied only
    			// when there is no gradient or no header container.
    			return
    		}
    	}
    	fragment.context?.apply {
    		// When the colour cannot be resolved, return@apply leaves the background as it was.
    		val color = getColorFromData(this, it.bgColor) ?: return@apply
    		fragment.headerContainer?.setBackgroundColor(color)
    	}
    }
}
/**
 * Present share data shows the button with a scale state-list animator and a click listener bound
 * to that data; a null value hides the button.
 */
private inline fun ResultDispatcher.onShareData(activity: TvShowDetailActivity, _data: Any?) {
    val data = _data as ShareData?
    if (data != null) {
    	activity.shareButton.visibility = View.VISIBLE
    	activity.shareButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(
    		activity, R.animator.scale_animator
    	)
    	activity.shareButton.setOnClickListener(ClickDispatcher(6, activity, data))
    } else {
    	activity.shareButton.visibility = View.GONE
    }
}
/**
 * The value is cast without a null check, so null throws here. Overlay type 3 is applied unchanged
 * unless the view model's request type is a refresh, in which case it is skipped. Any other type
 * first prepares the fragment and forces sizeType to 1.
 */
private inline fun ResultDispatcher.onAwardsOverlay(fragment: ZomatoAwardsFragment, _data: Any?) {
    val overlayData = _data as NitroOverlayData
    when (overlayData.overlayType) {
    	3 -> {
            if (fragment.viewModel?.requestType != ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH) {
                fragment.updateOverlay(overlayData)
            }
        }
    	else -> {
            fragment.prepareForOverlay()
            overlayData.sizeType = 1
            fragment.updateOverlay(overlayData)
        }
    }
}
/**
 * Forwards the nullable header model to the fragment; the fragment decides how null is shown.
 */
private inline fun ResultDispatcher.onGiftCardHeader(fragment: GiftCardLandingPageFragment, _data: Any?) {
    fragment.setHeaderData(_data as HeaderData?)
}
/**
 * Applies one upload update, given as a field key and the file's upload data, to the matching
 * selected file of that attachment field. It then refreshes that field's view and reports a form
 * change.
 */
private inline fun ResultDispatcher.onMediaUploadUpdate(helper: ChatDynamicFormHelperImpl, _data: Any?) {
    val mediaFile = _data as Pair<String, MediaFileUploadData>
    val (key, attachment) = mediaFile
    val inputData = helper.getAttachmentData(key)
    inputData?.selectedFiles?.let { files ->
        val item = files.firstOrNull { it.fileId == attachment.fileId }
        item?.apply {
            status = attachment.status
            uploadedData = attachment.uploadedData
            uriString = attachment.uriString
        }
    
    }
    
    helper.refreshAttachmentView(key)
    helper.interaction.onFormDataChanged()
    // The submit button is re-evaluated only when the file's status is not UPLOADING, so updates
    // that arrive while a file is still uploading leave it as it was.
    if (attachment.status != UploadStatus.UPLOADING) {
        helper.updateSubmitButton()
    }
}
/**
 * Returns at once when the host is not a BaseAppCompactActivity. A null value changes nothing;
 * otherwise shouldShow chooses between showing the aero bar with its data and hiding it, and the
 * bottom spacer and the host's aeroBarVisible flag follow the same choice.
 */
private inline fun ResultDispatcher.onDiningAeroBar(fragment: DiningSearchV14Fragment, _data: Any?) {
    val data = _data as AeroBarVisibilityData?
    val activity = fragment.activity as? BaseAppCompactActivity ?: return

    when {
    	data == null -> {}
    	data.shouldShow -> {
            // Hiding, in the branch below, does not reset this flag.
            fragment.hasShownAeroBar = true
            (fragment.activity as? DiningSearchV14Activity)?.aeroBarVisible?.set(true)
            fragment.bottomSpacer?.visibility = View.VISIBLE
            AeroBarHelper.showAeroBar(
            	activity,
            	data.aeroBarData,
            	false
            )
        }
    	else -> {
            (fragment.activity as? DiningSearchV14Activity)?.aeroBarVisible?.set(false)
            fragment.bottomSpacer?.visibility = View.GONE
            AeroBarHelper.hideAeroBar(activity)
        }
    }
}
/**
 * The value must be an AppEvent, or the cast throws. The page refreshes with page_visit=REFRESH
 * only when the payload is RefreshPageData whose page equals "refresh_event_card_scratched". The
 * match is case-sensitive because ignoreCase is false. A null or other payload gives a null page
 * and no refresh.
 */
private inline fun ResultDispatcher.onZPayStatusEvent(fragment: ZPayDiningStatusFragment, _data: Any?) {
    val data = _data as AppEvent<*>

    val pageData = data.payload as? RefreshPageData
    if (pageData?.page.equals("refresh_event_card_scratched", false)) {
            fragment.viewModel?.refreshPage(
            	hashMapOf(
            		"page_visit" to "REFRESH"
            	)
            )
        }
}
/**
 * Forwards the nullable action to the fragment's own handler.
 */
private inline fun ResultDispatcher.onZPayCartAction(fragment: ZomatoPayV3CartFragment, _data: Any?) {
    fragment.handleActionItem(_data as ActionItemData?)
}
/**
 * Any non-null value puts a new overlay from GamificationUtils.createOverlayData(true) on the
 * fragment's overlay view; null is ignored.
 */
private inline fun ResultDispatcher.onTriviaEvent(fragment: TriviaGenericFragment, _data: Any?) {
    if (_data != null) {
            val overlayData = GamificationUtils.createOverlayData(true)
            fragment.nitroOverlay?.setItem(overlayData)
        }
}
/**
 * Close finishes the activity and ShowMessage shows its message in a long toast. Null and any
 * other event are ignored.
 */
private inline fun ResultDispatcher.onSharedAddressEvent(activity: SaveSharedAddressActivity, _data: Any?) {
    when (val data = _data as SharedAddressEvent?) {
    	SharedAddressEvent.Close -> activity.finish()
    	is SharedAddressEvent.ShowMessage -> Toast.makeText(activity, data.message, Toast.LENGTH_LONG).show()
    	else -> {}
    }
}
/**
 * Shows the string in a short toast only while the fragment is added and its activity is neither
 * finishing nor destroyed.
 */
private inline fun ResultDispatcher.onFeedPostMessage(fragment: BaseFeedPostFragment<*>, _data: Any?) {
    val data = _data as String?
    fragment.takeIf { it.isAdded }?.run {
    	activity
    }?.apply {
    	if (isFinishing || isDestroyed) return
    	Toast.makeText(this, data, Toast.LENGTH_SHORT).show()
    }
}
/**
 * The value must be a Pair of two Ints, passed in order to the view model's updateItem.
 */
private inline fun ResultDispatcher.onFeedbackUpdate(fragment: FeedbackFragment, _data: Any?) {
    val data = _data as Pair<Int, Int>
    fragment.viewModel.updateItem(data.first, data.second)
}
/**
 * Forwards the review list and optional button only when the parent fragment implements
 * ReviewsPageCommunicator; otherwise the value is not even cast.
 */
private inline fun ResultDispatcher.onReviewsLoaded(fragment: ReviewDisplayFragment, _data: Any?) {
    (fragment.parentFragment as? ReviewsPageCommunicator)?.let { communicator ->
        val data = _data as Pair<List<UniversalRvData>, ButtonData?>
        communicator.onReviewsLoaded(data.first, data.second)
    }
}
/**
 * Stores the playback state and restyles the play button, icon and title from it. The state must
 * be a non-null Int, or the !! throws NullPointerException.
 */
private inline fun ResultDispatcher.onAudioState(fragment: AudioFab, _data: Any?) {
    val state = (_data as Int?)!!
    fragment.playbackState = state
    fragment.views?.apply {
        // The click listener is installed again on every state update.
        playButton?.setOnClickListener(MediaClickDispatcher(fragment, 3))
        playPauseIcon?.apply {
            visibility = View.VISIBLE
            // State 1 shows the pause icon; every other state shows the play icon.
            text = context.getString(
            	if (state == 1) R.string.icon_font_mer_pause else R.string.icon_font_play
            )
            // The later DIP-unit setTextSize call replaces this size, so the icon ends at the
            // fragment's iconTextSize.
            setTextSize(getDimensionFloat(R.dimen.sushi_spacing_micro, context))
            setTextColor(context.resources.getColor(R.color.sushi_blue_500))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.iconTextSize.toFloat())
        }
        titleText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.titleTextSize.toFloat())
    }
    // The title is hidden only for the -1 and 99 states
    if (state == -1 || state == 99) {
        fragment.views?.titleText?.visibility = View.GONE
    } else {
        fragment.views?.titleText?.visibility = View.VISIBLE
    }
    // Gives the button a white rounded background with a blue stroke; the stroke width falls back
    // to 0 when the button has no context.
    fragment.views?.playButton?.let { button ->
        setRoundedBackground(
        	fragment,
        	button.context.resources.getColor(R.color.sushi_white),
        	getDimensionFloat(R.dimen.sushi_large_capsule_tag_corner_radius, fragment.context),
        	button.context.resources.getColor(R.color.sushi_blue_500),
        	button.context?.let { getDimensionFloat(R.dimen.dimen_point_five, it) } ?: 0f,
        )
    }
}
/**
 * A non-null button model with a title colours, fills and shows the terms text and sets the icon.
 * A null model or a null title hides both views, because the inner let then yields null and the
 * run branch executes. The colour list uses the model's colour, or the theme's colorAccent when
 * none is given, for the enabled state and grey 400 for the disabled state.
 */
private inline fun ResultDispatcher.onCvvButtonData(fragment: CardCVVFragment, _data: Any?) {
    (_data as payments.zomato.paymentkit.tokenisation.ButtonData?)
    ?.let { buttonData ->
    	buttonData.title?.let { title ->
    		val termsColorStateList = ColorStateList(
    			arrayOf(
    				intArrayOf(android.R.attr.state_enabled),
    				intArrayOf(-android.R.attr.state_enabled),
    			),
    			intArrayOf(
    				(if (buttonData.color != null) ColorUtils.parseColor(buttonData.color) else ThemeUtils.getColorFromAttr(
    					R.attr.colorAccent, fragment.requireContext())),
    				fragment.resources.getColor(R.color.sushi_grey_400),
    			)
    		)
    		fragment.binding.termsText.setTextColor(termsColorStateList)
    		fragment.binding.termsIcon.setTextColor(termsColorStateList)
    
    		fragment.binding.termsText.text = title
    		setIconData(
    			fragment.binding.termsIcon,
    			ZIconData.createIconData(code = parseIconCode(buttonData.icon), color = R.color.sushi_grey_400)
    		)
    
    		fragment.binding.termsText.visibility = View.VISIBLE
    	}
    } ?: run {
    	fragment.binding.termsText.visibility = View.GONE
    	fragment.binding.termsIcon.visibility = View.GONE
    }
}
/**
 * Shows the message, or the generic payments error string when it is null, in a short toast. This
 * happens only while the fragment is added and its activity is neither finishing nor destroyed.
 */
private inline fun ResultDispatcher.onPaymentOptionsError(fragment: PaymentOptionsFragment, _data: Any?) {
    val msg = _data as String?
    fragment.takeIf { it.isAdded }?.run {
    	activity
    }?.apply {
    	if (isFinishing || isDestroyed) return
    	Toast.makeText(
    		this,
    		msg ?: getString(R.string.payments_error_message),
    		Toast.LENGTH_SHORT,
    	).show()
    }
}
/**
 * The value must be a Bundle holding serializable "init_model" and "polling_data" entries; a
 * missing entry or wrong type throws at the cast. Both are copied under the same keys into the
 * VPAVerificationActivity intent, started for a result with the activity's request code so the
 * outcome returns to its onActivityResult.
 */
private inline fun ResultDispatcher.onVpaVerification(activity: PaymentsActivity, _data: Any?) {
    val data = _data as Bundle
    val initModel = data.getSerializable("init_model") as InitModel
    val pollingData = data.getSerializable("polling_data") as PollingData
    val vpaRequestCode = activity.vpaVerificationRequestCode
    activity.startActivityForResult(
    	Intent(activity, VPAVerificationActivity::class.java).apply {
    		putExtra("init_model", initModel)
    		putExtra("polling_data", pollingData)
    	},
    	vpaRequestCode
    )
}
/**
 * Runs for every id outside 0 to 28. It shows the same toast as the payment options handler,
 * except that the toast context and the fallback string come from the fragment instead of the
 * activity.
 */
private inline fun ResultDispatcher.onNoneEligibleError(fragment: NoneEligibleFragment, _data: Any?) {
    val msg = _data as String?
    fragment.takeIf { it.isAdded }?.run {
    	activity
    }?.apply {
    	if (isFinishing || isDestroyed) return
    	Toast.makeText(
    		fragment.context,
    		msg ?: fragment.getString(R.string.payments_error_message),
    		Toast.LENGTH_SHORT,
    	).show()
    }
}
