/*
 * Routes one View.OnClickListener class to many unrelated screens. Each instance pairs an integer
 * action id with a target object, and onClick casts the target to the type that id expects, then
 * runs that target's handling. Most branches forward the tap to a listener, dismiss a sheet or
 * close a screen. A few hold real logic: form validation before the bottom button action,
 * crop-mode dispatch, the cart checkbox fallback, story pause versus advance, and review
 * submission, which builds a Review, packs it into a Bundle, copies it onto an UploadObject and
 * queues it. Any id outside 0 to 28 falls through to the DatePickerHolder branch.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.app.RequestWrapper
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.photocake.cropper.ui.CropImageUiState
import com.application.zomato.photocake.cropper.utils.CropperAnalytics
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.TypeSmallProductCardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckboxViewHolder
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.data.SelectedPhoto
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.snippets.locationsnippetinputtype1.LocationSnippetInputType1View
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.mediakit.MediaKitCommonLib
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadQueueItem
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.dates.DatePickerHolder
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldVR
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.UploadObject
import java.io.IOException
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Holds nothing beyond the two constructor values, and every branch reads its data from the target
 * at click time, so one listener always acts on the target's current state rather than a snapshot.
 */
class ActionClickListener : View.OnClickListener {
    /**
     * Chooses the branch in onClick, and with it the concrete type that target is cast to.
     */
    @JvmField
    val actionId: Int

    /**
     * Typed as Any and cast inside each branch, so the caller must pair it with the matching
     * action id; the reference keeps the activity, fragment, view or holder reachable for as long
     * as this listener stays attached to a view.
     */
    @JvmField
    val target: Any

    /**
     * Nothing here ties the id to the target type, so a mismatched pair shows up only on the first
     * tap, as a ClassCastException from the cast in onClick.
     */
    constructor(target: Any, actionId: Int) {
        this.actionId = actionId
        this.target = target
    }

    // Each action id selects the click handling for a different kind of target.
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val activity = target as GenericFormActivity
                // The whole branch is skipped while the activity is finishing or destroyed, so a
                // late tap after the screen starts closing does nothing at all.
                activity.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.apply {
                        KeyboardUtils.hideKeyboard(this)
                        UiKitTracker.trackTap(viewModel.pageId(), "tap", null, null, null)
                        // Finds the first FormFieldDataType2 whose isValid is exactly false. Other
                        // item types, and fields whose isValid is null or true, fail the == true
                        // test and are passed over. With a list of [header, valid field, invalid
                        // field] the result is 2. With a null adapter or list the range is 0 until
                        // 0 and the result is -1.
                        val indexOfNotValidField =
                            (0 until (adapter?.dataList?.size
                                ?: 0)).indexOfFirst { index ->
                                adapter?.dataList?.let { CollectionUtils.getItem(index, it) }?.let {
                                    if (it is FormFieldDataType2) {
                                        it.isValid == false
                                    } else null
                                } == true
                            }
                        if (indexOfNotValidField != -1) {
                            // Only the first invalid field is refreshed, with a payload carrying
                            // true so its renderer can show that field's state; the submit action
                            // does not run in this case.
                            adapter?.notifyItemChanged(indexOfNotValidField, FormFieldVR.Payload.GenericFormPayload(true))
                        } else {
                            // With no invalid field, the bottom button's click action from the
                            // latest response goes to handleClickAction. If the response, button
                            // or action is missing, the tap ends after the keyboard hide and
                            // tracking.
                            viewModel.responseLiveData.value?.let { it.response?.bottomButton }?.apply {
                                buttonData?.clickAction?.let { handleClickAction(it) }
                            }
                        }
                    }
            }
            1 -> {
                val fragment = target as CropImageFragment
                // The current mode picks the branch; a null UI state or any mode not listed below
                // is ignored.
                val crop = fragment.currentUiState?.mode
                when (crop) {
                    CropImageUiState.Mode.CROP_SCREEN -> {
                        // In the crop screen the tap means cancel. postValue hands the action to
                        // the main thread, so observers of uiActions run after onClick returns,
                        // not inside it.
                        fragment.viewModel?.uiActions?.postValue(CropImageUiAction.Cancel)
                        val selectedVariantId = fragment.initModel.selectedVariantId
                        CropperAnalytics.trackEventWithEmptyData(
                            AppDebugEventsTracking.EventName.CROP_IMAGE_EDIT_CANCEL_TAP)
                        // The external crop listener, if set, learns which variant was selected
                        // when the cancel happened.
                        CropperAnalytics.cropActionListener?.onCancelClicked(selectedVariantId)
                    }
                    // This mode and the two below behave the same: post ChangePhoto, track the
                    // change-photo tap, and pass the selected variant id to the listener's
                    // onChangePhotoClicked.
                    CropImageUiState.Mode.START_CROP_ERROR -> {
                        fragment.viewModel?.uiActions?.postValue(CropImageUiAction.ChangePhoto)
                        val selectedVariantId = fragment.initModel.selectedVariantId
                        CropperAnalytics.trackEventWithEmptyData(
                            AppDebugEventsTracking.EventName.CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP)
                        CropperAnalytics.cropActionListener?.onChangePhotoClicked(selectedVariantId)
                    }
                    CropImageUiState.Mode.START_CROP_SUCCESS -> {
                        fragment.viewModel?.uiActions?.postValue(CropImageUiAction.ChangePhoto)
                        val selectedVariantId = fragment.initModel.selectedVariantId
                        CropperAnalytics.trackEventWithEmptyData(
                            AppDebugEventsTracking.EventName.CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP)
                        CropperAnalytics.cropActionListener?.onChangePhotoClicked(selectedVariantId)
                    }
                    CropImageUiState.Mode.CROP_INITIAL -> {
                        fragment.viewModel?.uiActions?.postValue(CropImageUiAction.ChangePhoto)
                        val selectedVariantId = fragment.initModel.selectedVariantId
                        CropperAnalytics.trackEventWithEmptyData(
                            AppDebugEventsTracking.EventName.CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP)
                        CropperAnalytics.cropActionListener?.onChangePhotoClicked(selectedVariantId)
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                val activity = target as QrCaptureActivity
                // Each tap re-runs the permission check for the scanner activity.
                PermissionChecks.checkPermissions(activity)
            }
            3 -> {
                val fragment = target as Otp2FAFragment
                // Hands the tap to the host activity's back handling; a detached fragment has a
                // null activity and the tap does nothing.
                fragment.activity?.onBackPressed()
            }
            4 -> {
                val card = target as TypeSmallProductCardView
                val interactionListener = card.containerInteractionListener
                // Passes the card's current productData to its container listener; nothing happens
                // when no listener is set.
                interactionListener?.onTypeBaseProductCardItemClicked(card.productData)
            }
            5 -> {
                val fragment = target as GiftingMessageBottomSheet
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as PrintKnowMoreBottomSheetFragment
                fragment.dismiss()
            }
            7 -> {
                val dinePopUpView = target as ZDinePopupView
                // The popup's stored dismiss callback is invoked directly; the popup itself
                // decides what dismissing means.
                dinePopUpView.onDismiss.invoke()
            }
            8 -> {
                val vh = target as MenuFab.MenuFabViewHolder
                // Haptic feedback comes first, then the menu toggles, then the fab listener hears
                // of the click.
                vh.containerView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                vh.toggleMenu(null)
                vh.fabListener?.onFabClicked()
            }
            9 -> {
                val vh = target as MenuItemViewHolder
                // Hands the holder's current data to its interaction, if one is set.
                vh.interaction?.onItemClicked(vh.data)
            }
            10 -> {
                val vh = target as MenuCustomizationViewHolder
                vh.let {
                    // Flips the stored expansion flag first, then asks the holder to render that
                    // new value with true as the second argument; with null data the flag is
                    // untouched and setExpanded receives null.
                    it.data?.apply { currentlyExpanded = !currentlyExpanded }
                    vh.setExpanded(it.data?.currentlyExpanded, true)
                }
            }
            11 -> {
                val itemView = target as MenuSubcategoryRailItemView
                // Reports the view's own position field, not an adapter lookup.
                itemView.listener?.onItemClicked(itemView.position)
            }
            12 -> {
                val vh = target as MenuItemCardViewHolder
                // A card without menu item data ignores the tap entirely, including the image
                // handling below.
                val menuItemData = vh.item.menuItemData
                if (menuItemData != null) {
                    // For a recommended item the position is its index in the recommendation list
                    // and the parent item id is passed along. Otherwise the holder's adapter
                    // position is used and the parent id is null.
                    vh.menuItemInteraction?.onMenuItemImageV3Clicked(
                        menuItemData,
                        vh.recommendedItemData?.positionInRecommendationList ?: vh.adapterPosition,
                        vh.item.menuItemData?.imageExpanded == true,
                        true,
                        vh.recommendedItemData?.parentMenuItemData?.id,
                        1,
                        "IMAGE"
                    )
                    // Runs after the interaction callback, so the listener sees the tap before the
                    // holder handles its own image state.
                    vh.handleImageClick()
                }
            }
            13 -> {
                val vh = target as CartCheckboxViewHolder
                // The whole row acts as the checkbox: a tap anywhere inverts its checked state.
                vh.checkBox.isChecked = !vh.checkBox.isChecked
            }
            14 -> {
                val fragment = target as GenericPreviewDialogFragment
                fragment.dismiss()
            }
            15 -> {
                val bottomSheetV2 = target as SpecialInstructionsBottomSheetV2
                // Reloading instructions depends on a boolean read from the shared
                // FirebaseRemoteConfig instance. When the key has no value, getBoolean returns
                // false and no reload happens.
                if (FirebaseRemoteConfig.getInstance().getBoolean("should_load_cooking_instructions")) {
                    bottomSheetV2.viewModel?.loadInstructions(bottomSheetV2.instructionId)
                }
                // The selected id goes to the handler, the handler gets the sheet's instruction
                // map, and the outer listener gets the id, postback params and that same map. Only
                // then does the sheet close.
                bottomSheetV2.instructionsHandler?.onInstructionSelected(bottomSheetV2.instructionId)
                val specialInstructionsMap = bottomSheetV2.instructionsMap
                bottomSheetV2.instructionsHandler?.setInstructions(specialInstructionsMap)
                bottomSheetV2.listener?.onInstructionsChanged(bottomSheetV2.instructionId,
                    bottomSheetV2.data?.postbackParams,  specialInstructionsMap)
                bottomSheetV2.closeSheet()
            }
            16 -> {
                val activity = target as OrderSummaryActivity
                // Goes through the activity's own back handling, so any override there applies.
                activity.onBackPressed()
            }
            17 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // Closing is left to the player activity's own method.
                activity.closePlayer()
            }
            18 -> {
                val vh = target as CartLocationVH
                val clickAction =
                    vh.data
                        ?.bottomCheckboxContainer
                        ?.titleData
                        ?.suffixIcon
                        ?.clickAction
                // True whenever a suffix-icon click action exists; otherwise the checkbox is
                // toggled instead. The click action is passed to the listener before tracking,
                // even when tracking is not available.
                val clickHandled =
                    clickAction?.let {
                        vh.listener?.onClickAction(it)
                        // A click is tracked only when both the library provider and its tracking
                        // provider exist. The tracked object is the suffix icon itself, not its
                        // click action.
                        val libProvider = AtomicLibInit.provider
                        val trackingProvider = libProvider?.trackingProvider
                        if (libProvider != null && trackingProvider != null) {
                            val iconData =
                                vh.data?.bottomCheckboxContainer?.titleData?.suffixIcon
                            trackingProvider.trackClick(iconData)
                        }
                        true
                    } ?: false
                if (!clickHandled) {
                    vh.checkBox.isChecked = vh.checkBox.isChecked.not()
                }
            }
            19 -> {
                val suggestionVh = target as AutoSuggestViewHolder
                val data = suggestionVh.data
                // A query comes only from a deeplink action; any other action type, or none,
                // leaves it null.
                val query = (data?.clickAction?.actionData as? DeeplinkActionData)?.url
                // getNonNullString keeps a null url from reaching the listener as null, and an
                // empty result means no callback is made.
                val recentSearch = CollectionUtils.getNonNullString(query)
                if (!TextUtils.isEmpty(recentSearch)) {
                    // The listener gets the query plus the suggestion's secondary actions and the
                    // deeplink's postback params, if any.
                    suggestionVh.listener?.apply {
                        data?.recentSearchData
                        onSuggestionClicked(
                                recentSearch,
                                data?.secondaryClickActions,
                                (data?.clickAction?.actionData as? DeeplinkActionData)
                                    ?.postbackParams)
                    }
                }
            }
            20 -> {
                val fragment = target as ZStoryFragmentType2
                // A tap on a paused story advances through onStoryChanged with the current story.
                // A tap on a running story pauses it and closes it.
                if (fragment.isPaused) {
                    fragment.storyActionListener?.onStoryChanged(fragment.storyData)
                } else {
                    fragment.apply {
                        // Marks the pause as caused by a tap, not a long press. Cancels the
                        // progress animation, then tracks the tap with the player position (0 when
                        // unknown) and the view model's current position as text.
                        isPausedByTap = true
                        isPausedByLongTap = false
                        progressAnimator?.cancel()
                        AtomicLibInit.provider?.trackingProvider?.trackEvent(
                            storyData,
                            "tap3",
                            mapOf(
                                "var3" to (videoVM?.playerWrapper?.playbackInfo()?.position
                                        ?: 0L),
                                "var7" to videoVM?.currentPosition().toString()))
                    }
                    // The video view model is removed as a lifecycle observer before onDestroy, so
                    // no later lifecycle event reaches the destroyed model.
                    fragment.videoVM?.let { fragment.lifecycle.removeObserver(it) }
                    fragment.videoVM?.onDestroy()
                    fragment.progressAnimator?.pause()
                    // The close callback comes last, after playback and progress are stopped.
                    fragment.storyCallback?.onStoryClosed()
                }
            }
            21 -> {
                val sheet = target as AudioInputBottomSheetChatSDKFragment
                // Cancelling goes only through the interaction, if one is set; the sheet itself is
                // not dismissed here.
                sheet.interaction?.onAudioInputCancel()
            }
            22 -> {
                val snippet = target as MessageInputSnippet
                // Sends the edit text's current content with the pending reply data, and marks the
                // send icon as the source of the tap.
                snippet.apply { interaction?.onSendClicked(editText?.text.toString(), replyData, MessageInputSnippet.RightIconTypes.SEND_ICON) }
            }
            23 -> {
                val locationSnippet = target as LocationSnippetInputType1View
                // Hands the snippet's current data to its listener.
                locationSnippet.listener?.onLocationSnippetInputType1Click(locationSnippet.data)
            }
            24 -> {
                val adapter = target as LocationAdapter
                // The adapter only forwards the see-more tap; loading more is up to its listener.
                adapter.listener?.onSeeMoreClicked()
            }
            25 -> {
                // Submits a written review. The text and its span-to-tag map come from the
                // binding, and the view model state is updated. Then either a no-change error is
                // shown, or a review is built and queued. Submit tracking follows in both cases.
                val fragment = target as WriteReviewFragment
                val reviewEditText: Editable?
                val reviewTag: HashMap<StyleSpan, Int>?
                val binding = fragment.binding
                val reviewText = binding?.reviewText
                reviewEditText = reviewText?.editableText
                reviewTag = reviewText?.tagMap

                // Without both the editable text and the tag map nothing happens. A missing view
                // model returns from onClick before any state changes.
                if (reviewEditText != null && reviewTag != null) {
                    val viewModel = fragment.viewModel ?: return
                    val reviewTags = fragment.collectSelectedTags()

                    // Runs before the draft check and before every later read of draftState below.
                    viewModel.updateReviewState(reviewEditText, reviewTag, reviewTags)
                    val draftState = viewModel.draftState
                    val callbacks = viewModel.callbacks
                    // An unchanged draft only shows the no-difference message and queues nothing.
                    // A null draft state skips both branches, so only the tracking below runs.
                    if (draftState != null && !draftState.isDraftChanged(reviewEditText.toString(), true, reviewTags)) {
                        callbacks?.onErrorShown(ResourceUtils.getString(R.string.no_diff_in_review))
                    } else if (draftState != null) {
                        val currentDraft = viewModel.draftState
                        val bundle: Bundle?
                        if (currentDraft != null) {
                            val selectedItems = viewModel.selectedPhotos()
                            bundle = Bundle()
                            // The editable is treated as a SpannableStringBuilder; any other
                            // Editable type would throw here.
                            val builder = reviewEditText as SpannableStringBuilder
                            val formattedText = MediaKitCommonLib.getFormattedReviewText(builder, reviewTag)
                            val spannable = SpannableStringBuilder(builder)
                            // Each StyleSpan that is also a key in the tag map records its tag
                            // value mapped to the text it covers, in span order. A span over
                            // "Pasta" tagged 7 gives {7: "Pasta"}. A later span with the same tag
                            // value overwrites the earlier entry.
                            val spans = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
                            val tagPositions: MutableMap<Int?, String> = LinkedHashMap()
                            if (reviewTag.isNotEmpty()) {
                                for (span in spans) {
                                    if (reviewTag.containsKey(span)) {
                                        tagPositions[reviewTag[span]] =
                                            spannable.subSequence(spannable.getSpanStart(span),
                                                spannable.getSpanEnd(span)).toString()
                                    }
                                }
                            }
                            // The Review copies rating, ids, friendly time, experience and tags
                            // from the current draft; its timestamp is now, in milliseconds.
                            val review = Review()
                            review.setReviewText(formattedText)
                            review.setReviewTagMap(tagPositions)
                            review.setRating(currentDraft.rating)
                            review.setReviewId(currentDraft.draft.revId)
                            review.setReviewUUId(currentDraft.draft.reviewUniqueKey)
                            review.setReviewTimeFriendly(currentDraft.draft.firendlyTime)
                            review.setTimestamp(Calendar.getInstance().timeInMillis)
                            review.setReviewTags(reviewTags)
                            review.setExperience(currentDraft.experience)
                            review.setRatingId("")
                            // Each selected photo becomes one ZPhotoDetails that carries only its
                            // image uri, as the thumb url.
                            if (!ListUtils.isEmpty(selectedItems)) {
                                val photoDetails = ArrayList<ZPhotoDetails>(selectedItems.size)
                                for (index in 0 until selectedItems.size) {
                                    val details = ZPhotoDetails()
                                    details.setThumbUrl(selectedItems[index].imageUri)
                                    photoDetails.add(details)
                                }
                                review.setPhotos(photoDetails)
                            }
                            // The user comes from a cached user-details response for the stored
                            // uid, which is 0 when none is saved; a null cached response leaves
                            // the user null.
                            val uid = BasePreferencesManager.getInt("uid", 0)
                            review.setUser(RequestWrapper.getCachedResponse(86400,
                                CommonsKitHelper.getBaseUrl() + "userdetails.json/" + uid
                                    + "?type=info&browser_id=" + uid + NetworkUtils.getNetworkParams()) as User?)
                            bundle.putSerializable("user_review", review)
                            bundle.putInt("res_id", currentDraft.resId)
                            bundle.putString("res_name", currentDraft.resName)
                            bundle.putString("res_location", currentDraft.resLocation)
                            bundle.putString("res_image", currentDraft.resImage)
                            // edit_review is true exactly when the draft's revId was non-zero, and
                            // below it picks requestCode 101 instead of 100.
                            bundle.putBoolean("edit_review", review.reviewId != 0)
                            bundle.putSerializable("selected_photos", selectedItems)
                        } else {
                            bundle = null
                        }
                        Jumbo.trackNavigation(
                            "publish_review", "write_review", "navigation_bar", "", "button_tap")
                        val uploadObject = UploadObject()
                        // This branch runs only with a draft, so bundle is set here.
                        uploadObject.requestCode = if (bundle!!.getBoolean("edit_review")) 101 else 100
                        // The Review is read back from the bundle just filled, and its fields are
                        // copied onto the UploadObject.
                        val savedReview = bundle.getSerializable("user_review") as Review
                        uploadObject.setImageUri(bundle.getString("res_image"))
                        uploadObject.review = savedReview.reviewText
                        uploadObject.setExperience(savedReview.experience)
                        uploadObject.setRatingId(savedReview.ratingId)
                        uploadObject.rating = savedReview.rating
                        uploadObject.tagReviewMap = savedReview.reviewTagMap as HashMap<Int, String>
                        uploadObject.reviewUUID = savedReview.reviewUUId
                        uploadObject.revId = savedReview.reviewId
                        uploadObject.resName = bundle.getString("res_name")
                        uploadObject.resId = bundle.getInt("res_id")
                        // This timestamp is in Unix seconds, while the Review's own timestamp
                        // above is in milliseconds.
                        uploadObject.timeStamp = System.currentTimeMillis() / 1000L
                        uploadObject.shareFb = bundle.getInt("fb_share", 0)
                        val storedPhotos = bundle.getSerializable("selected_photos") as ArrayList<*>?
                        if (storedPhotos != null) {
                            // Each stored item is cast to Photo and wrapped again as a device-type
                            // SelectedPhoto carrying only its uri.
                            val photos = ArrayList<SelectedPhoto>(storedPhotos.size)
                            for (index in 0 until storedPhotos.size) {
                                val imageUri = (storedPhotos[index] as Photo).imageUri
                                photos.add(SelectedPhoto(imageUri, "TYPE_DEVICE", null, null))
                            }
                            uploadObject.selectedPhotos = photos
                        }
                        if (bundle.containsKey("trigger_identifier")) {
                            uploadObject.setJumboTrigger(bundle.getString("trigger_identifier"))
                        }
                        uploadObject.reviewTags = savedReview.reviewTags
                        val userId = BasePreferencesManager.getInt("uid", 0)
                        val timestamp = System.currentTimeMillis() / 1000L
                        // The queue item uses the same stored uid and the same seconds-based clock
                        // as the upload object.
                        val queueItem = UploadQueueItem(0, userId, timestamp, 1, ByteArray(2))
                        // An IOException while queueing is logged only, and onSubmitSuccess is
                        // called only when queueing succeeds.
                        try {
                            CommonLib.addToUploadQueue(uploadObject, queueItem)
                            callbacks?.onSubmitSuccess()
                        } catch (e: IOException) {
                            CrashLogger.logException(e)
                        }
                    }
                    val submitState = viewModel.draftState
                    // True only for a new review (reviewId 0) whose state is still a draft. For
                    // example, reviewId 0 with isDraft true gives true, while any non-zero
                    // reviewId, or no state, gives false.
                    val sendToOutbox: Boolean =
                        if (submitState != null && submitState.reviewId == 0) {
                            submitState.isDraft
                        } else {
                            false
                        }
                    val trackerState = viewModel.draftState
                    // With no state, the tracked restaurant id falls back to "0" and the review id
                    // becomes the text "null". The edit flag is true when the draft's revId is
                    // non-zero.
                    ReviewPageTrackerImpl.trackEvent(
                        "review_write_submit",
                        "res_page_write_a_review",
                        (trackerState?.resId ?: 0).toString(),
                        trackerState?.reviewId.toString(),
                        viewModel.experience.orEmpty(),
                        viewModel.draftState?.let { (it.draft?.revId ?: 0) != 0 }.toString(),
                        sendToOutbox.toString())
                }
            }
            26 -> {
                (target as FeedSnippetViewHolder).apply {
                    // A snippet without a post id reports nothing; otherwise the id goes to the
                    // listener with the post's tracking data.
                    snippetData?.postId?.let {
                        listener?.onCollageImageLayoutClicked(it, snippetData?.feedPostTrackingDataList)
                    }
                }
            }
            27 -> {
                (target as Ref.ObjectRef<NitroTooltip?>).apply {
                    element?.dismiss()
                }
            }
            28 -> {
                val checkableStrip = target as ZCheckableStripV2
                // Replays the tap as a click on the check button, so that button's own click
                // handling decides the outcome.
                checkableStrip.checkButton?.performClick()
            }
            else -> {
                (target as DatePickerHolder).apply {
                    // Only tracks a click on the first date entry's button, when there is one; no
                    // date value changes here.
                    this.data?.apply {
                        dateInfoData?.let { ListUtils2.getItem(0, it) }
                            ?.dateButton?.apply {
                                AtomicLibInit.provider?.trackingProvider?.trackClick(this)
                            }
                    }
                }
            }
        }
    }
}
