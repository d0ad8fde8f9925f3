/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor's
 * clickType picks a branch of onClick, and that branch casts target to the type it expects, then
 * calls into that object. A target of the wrong type for its clickType throws ClassCastException
 * at click time. Values 0 to 28 each have their own branch, and any other value falls into the
 * UserActionButtonVM branch, which handles animation, tracking and bookmark state for a restaurant
 * action bar button. The listener keeps only the two constructor values and holds a reference to
 * target for as long as it is attached to a view.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.application.zomato.feedback.FeedbackPage
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.language.sideProfile.genericFormV2.RemovePictureClickListener
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.OpenPhotoOptionsRunnable
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.InteractionEventTracker
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.aerobar.AerobarItemView
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.crystal.data.RiderRatingEvent
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.BookmarkAnimationListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.UserActionButtonVM
import com.zomato.ui.android.animations.IconAnimator
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig
import com.zomato.zdatakit.interfaces.ReviewClickListener
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.utils.Utils

/**
 * Shared click listener: [clickType] selects which handler runs for [target].
 */
class ActionClickListener(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    /**
     * Only some branches use view: 23, 26, 27 and the default. Branch 26 and the default
     * dereference it with !!, so callers of those must pass the clicked view. Deprecation is
     * suppressed for the no-argument Handler constructor, startActivityForResult and
     * overridePendingTransition used below.
     */
    @Suppress("DEPRECATION")
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // The close is tracked before dismiss, while the sheet still holds initModel. A
                // null initModel passes a null modalData to tracking.
                val action = target as BottomSheetBookmarkCollectionAction
                BookmarkTrackingHelper.trackCloseActionSheet(action.initModel?.modalData)
                action.dismiss()
            }
            1 -> {
                // Opens the deeplink from the feedback page's context, then sends a table event
                // that carries only an event name.
                Utils.openDeeplink((target as FeedbackPage).activityContext, "example://zchat?service_type=elivery", null)
                val builder = TableEventTracker.Builder()
                builder.eventName = "AppFeedbackChatTapped"
                Jumbo.sendEvent(builder.build())
            }
            2 -> {
                val activity = target as GenericFormActivityV2
                // Only a confirmation dialog is shown here, and RemovePictureClickListener acts on
                // the button pressed. The image options are hidden straight away, whatever the
                // answer.
                val builder = Dialog2.Builder(activity)
                builder.setTitle(R.string.remove_picture)
                builder.setMessage(R.string.logout_confirm)
                builder.setPositiveButtonText(R.string.remove)
                builder.setNegativeButtonText(R.string.cancel)
                builder.dialogClickListener = RemovePictureClickListener(activity)
                builder.show()
                activity.setImageOptionsVisible(false)
            }
            3 -> {
                val fragment = target as HomeLocationFragment
                val builder = TableEventTracker.Builder()
                // The event name comes from the fragment and is tagged with the current location
                // session id. It is sent before the fragment handles the action.
                builder.eventName = fragment.lowAccuracyEventName
                builder.sessionId = LocationSessionHandler.getSessionId()
                Jumbo.sendEvent(builder.build())
                fragment.onLowAccuracyActionClicked()
            }
            // Forwards to the video view model; a null view model makes the click a no-op.
            4 -> {
                (target as ZFloatingVideoView).videoViewModel?.onFloatingViewClicked()
            }
            5 -> {
                val activity = target as EditProfileActivity
                val controller = activity.controller
                val changePhotoButton: ZButton = activity.binding.changePhotoButton
                // The label is worked out from the profile image rather than read from the button.
                // No image gives add_photo, any image gives edit_photo, and the comparison below
                // then sends a missing image down the add-photo path.
                val buttonText = if (controller.model.profileData.user.image != null) {
                    ResourceUtils.getString(R.string.edit_photo)
                } else {
                    ResourceUtils.getString(R.string.add_photo)
                }
                if (buttonText.equals(ResourceUtils.getString(R.string.add_photo), ignoreCase = true)) {
                    // The add-photo tap is tracked before the media picker is launched.
                    val builder = InteractionEventTracker.Builder()
                    builder.eventName = "profile_change_photo"
                    builder.pageName = "edit_profile"
                    builder.action = "tapped_add_profile_photo"
                    builder.extra = ""
                    builder.eventType = "button_tap"
                    builder.track()
                    val hostActivity = controller.activity as EditProfileActivity
                    val intent = Intent(hostActivity, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                    // The source extra tells SelectMediaActivity which flow opened it. The result
                    // returns to EditProfileActivity with request code 850.
                    hostActivity.startActivityForResult(intent, 850)
                } else {
                    val hostActivity = controller.activity as EditProfileActivity
                    try {
                        // Each step has its own try, so a failure to hide the keyboard does not
                        // stop the photo options from opening. Exceptions are logged, not
                        // rethrown.
                        KeyboardUtils.hideKeyboard(hostActivity)
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                    }
                    try {
                        // The Handler binds to the current thread's looper.
                        // OpenPhotoOptionsRunnable therefore runs 200 ms after the keyboard hide
                        // request instead of in the same pass.
                        Handler().postDelayed(OpenPhotoOptionsRunnable(hostActivity), 200L)
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                    }
                }
            }
            6 -> {
                val viewModel = (target as UserProfileHeaderView).viewModel
                // The click is ignored when there is no view model, when the header is not
                // editable, or while it is loading. A null interactionListener also makes it a
                // no-op.
                if (viewModel != null && viewModel.isEditable() && !viewModel.isLoading) {
                    viewModel.interactionListener?.onHeaderActionClicked()
                }
            }
            7 -> {
                val fragment = target as UpdateContact2FAFragment
                // The fragment, not its activity, starts the chooser, so the result with request
                // code 1037 comes back to the fragment.
                fragment.startActivityForResult(
                    Intent(fragment.requireActivity(), CountryChooserActivity::class.java),
                    1037
                )
            }
            // Re-dispatches the click to the snippet's first action button, so that button's own
            // listener does the work.
            8 -> {
                (target as InstructionListSnippet).snippetRootView.actionButton1.performClick()
            }
            9 -> {
                val sheet = target as TipsCartBottomSheet
                // The listener is told first, and then the payment failure view is hidden.
                sheet.tipsCartListener?.onChangePaymentClicked()
                sheet.pgFailure.visibility = View.GONE
            }
            10 -> {
                (target as DineTableSanitizationBottomSheet).actionListener?.onHeaderCTAClicked()
            }
            11 -> {
                // After this cast, target is smart-cast to CartItemViewHolder2 for the rest of the
                // branch.
                target as CartItemViewHolder2

                // TextUtils.isEmpty is true for null, so a missing item or a missing or empty name
                // ends the click here.
                if (TextUtils.isEmpty(target.item?.itemName) || TextUtils.isEmpty(target.item?.itemName)) {
                    return
                }
                // The new checked state is true only when the item is not selected and has no
                // applyPopupObject. For example, selected=true gives false; selected=false with no
                // popup object gives true; and selected=null with a popup object gives false.
                val checked =
                    if (target.item == null || target.item?.selected == null || target.item?.selected == false) {
                        target.item?.applyPopupObject == null
                    } else {
                        false
                    }
                target.cbDailyFreeChargeItemAdded.isChecked = checked
                // The listener gets the state just set on the checkbox. Amount defaults to 0.0 and
                // name to an empty string, but snippetType is forced with !! and must be non-null.
                target.cartItemViewHolderListener.onItemCheckedChanged(
                    target.cbDailyFreeChargeItemAdded.isChecked,
                    target.item?.amount ?: 0.0,
                    target.item?.itemName ?: "",
                    target.item?.applyPopupObject,
                    target.item?.snippetType!!
                )
            }
            12 -> {
                val fragment = target as OrderChangedDialogFragment
                // The bundle asks for a restaurant search that leaves out the fragment's
                // excludedResId.
                val bundle = Bundle()
                bundle.putBoolean("searchRestaurants", true)
                bundle.putInt("BUNDLE_KEY_EXCLUDED_RESID", fragment.excludedResId)
                val hostActivity = fragment.hostActivity
                // The search opens only when OrderSDK has an orderSdkListener. isSearchOpened is
                // set either way, before the dialog is dismissed.
                OrderSDK.getInstance().orderSdkListener?.openRestaurantSearch(hostActivity, bundle)
                fragment.isSearchOpened = true
                fragment.orderChangedDialog?.dismiss()
            }
            // Hands the click to the checkable view's own click handling; nothing happens if that
            // view is null.
            13 -> {
                (target as ZCheckableStripWithMultipleImages).checkableView?.performClick()
            }
            // Forwards to the aerobar's clickListener if one is set.
            14 -> {
                (target as AerobarItemView).clickListener?.onAerobarClicked()
            }
            // Dismisses the blur dialog fragment.
            15 -> {
                (target as ZBlurDialogFragment).dismiss()
            }
            16 -> {
                val activity = target as DetailedScratchCardActivityV2
                // overridePendingTransition is called right after finishing so the fade animations
                // apply to this exit.
                ListUtils2.finishActivity(activity)
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            17 -> {
                val activity = target as ZStoriesActivity
                // The error state is swapped for the loader before the reload starts.
                activity.errorView?.visibility = View.GONE
                activity.loaderView?.visibility = View.VISIBLE
                activity.hideErrorState()
                val piggybackWrapper = activity.piggybackWrapper
                if (piggybackWrapper != null) {
                    piggybackWrapper.currentIndex
                    // From the INITIAL state, the first stories are loaded; from any other state,
                    // the stored storiesRequest is sent again. With a null piggybackWrapper
                    // nothing is reloaded.
                    if (activity.state == ZStoriesActivity.State.INITIAL) {
                        activity.loadInitialStories()
                    } else {
                        activity.loadStories(activity.storiesRequest)
                    }
                }
            }
            // Switches the camera view model to photo mode; a null view model makes this a no-op.
            18 -> {
                (target as CameraActivity).cameraActivityViewModal?.setCameraMode(CameraMode.PHOTO)
            }
            19 -> {
                val fragment = target as ActionInputBottomSheetFragmentType1
                // Reports a null input to the listener, then dismisses the sheet.
                fragment.actionListener?.onActionInput(null)
                fragment.dismiss()
            }
            20 -> {
                target as TextInputBottomSheetChatSDKFragment

                // A null text is submitted before the keyboard is hidden and the sheet dismissed.
                target.actionInteractionListener?.onTextInputSubmitted(null)
                val act = target.activity
                act?.let {
                    // The keyboard is hidden only while the host activity exists and is neither
                    // finishing nor destroyed. This runs before dismiss, because requireView needs
                    // the fragment's view.
                    if (!it.isFinishing && !it.isDestroyed) it else null
                }?.also {
                    ChatKeyboardUtils.hideKeyboard(it, target.requireView())
                }
                target.dismiss()
            }
            21 -> {
                val fragment = target as ChatSDKDialogFragment
                // Treats the click as a back press and passes the fragment itself to the listener.
                fragment.dialogListener?.onBackPress(fragment)
            }
            // Forwards to the agent view's interaction if one is set.
            22 -> {
                (target as AgentDetailsView).interaction?.onAgentSwitchClicked()
            }
            23 -> {
                val snippet = target as BottomActionBannerSnippet
                // The keyboard is dismissed only when a view was passed. The banner's action may
                // be null and is forwarded as is.
                if (view != null) {
                    ChatKeyboardUtils.dismissKeyboard(view)
                }
                snippet.interaction?.onButtonClicked(snippet.bannerData?.actionableButton?.action)
            }
            24 -> {
                val sheet = target as RiderRatingBottomSheet
                // The rider rating event is posted with 0 before the sheet is dismissed.
                EventBus.post(EventData2(RiderRatingEvent, 0))
                sheet.dismiss()
            }
            25 -> {
                val activity = target as AddressFormActivity
                // The form view model is told about the back click before the activity finishes.
                activity.getFormViewModel().onBackClicked()
                activity.finish()
            }
            26 -> {
                val itemView = target as PinnedInnerLocationItemView
                val itemData = itemView.locationItemData
                // Delete runs only when the item has bound location data, and then view must be
                // non-null.
                if (itemData != null) {
                    itemView.onDeleteClicked(view!!, itemData)
                }
            }
            27 -> {
                val snippet = target as ReviewTextSnippetForList
                val listener = snippet.clickListener
                if (listener != null) {
                    // A ReviewClickListener receives the snippet's originalReview; any other
                    // listener gets the plain click with the view.
                    if (listener is ReviewClickListener) {
                        listener.onReviewClicked(snippet.originalReview)
                    } else {
                        listener.onClick(view)
                    }
                }
            }
            28 -> {
                val layout = target as TagInputLayout
                // Focus is set on the tag input before the cancel callback runs.
                layout.setFocus(true)
                layout.tagListener?.onCancelClicked()
            }
            else -> {
                val buttonVM = target as UserActionButtonVM
                // This branch requires a non-null view, and the icon and Lottie children are
                // looked up inside it.
                val clickedView = view!!
                val actionButton = buttonVM.userActionButton
                if (actionButton != null) {
                    // A button counts as disabled only when isEnabled is exactly 0. Null data or a
                    // null isEnabled counts as enabled, and a disabled button ignores the click
                    // entirely.
                    val isDisabled = actionButton.data?.isEnabled == 0
                    if (!isDisabled) {
                        val iconView: ZIconFontTextView? = clickedView.findViewById(R.id.icon)
                        val lottieView: ZLottieAnimationView? = clickedView.findViewById(R.id.lottieAnimationView)
                        // The animation runs only for bookmark buttons whose clicked view contains
                        // the icon child.
                        if (iconView != null) {
                            val buttonType = buttonVM.userActionButton?.type
                            if (buttonType != null) {
                                val currentButton = buttonVM.userActionButton!!
                                if (buttonType == UserActionButton.TYPE_BOOKMARK) {
                                    iconView.performHapticFeedback(1, 2)
                                    // The bookmark animation config is read from preferences on
                                    // every click.
                                    val config: SocialButtonAnimationConfig = ZBasePreferencesManager.getBookmarkLottieData()
                                    val animationData: AnimationData? = config.animationData
                                    val bookmarkData = currentButton.data as? BookmarkUserActionButtonData
                                    var isAnimationStarted = false
                                    // Lottie animation only when bookmarking and an animation url is configured
                                    if (bookmarkData?.bookmarked != true && lottieView != null) {
                                        if (!animationData?.url.isNullOrEmpty()) {
                                            lottieView.visibility = View.VISIBLE
                                            val animationUrl = animationData?.url
                                            // The default bookmark animation is bundled as a raw resource
                                            if ("https://assets.example/data/file_assets/bookmark_animation.json" == animationUrl) {
                                                lottieView.setAnimation(R.raw.bookmark)
                                            } else if (animationUrl != null) {
                                                lottieView.setAnimationFromUrl(animationUrl)
                                            }
                                            lottieView.addAnimatorListener(BookmarkAnimationListener(iconView, lottieView))
                                            lottieView.playAnimation()
                                            isAnimationStarted = true
                                        }
                                    }
                                    // Without a started Lottie animation, the icon animator is
                                    // used instead. That happens when the button is already
                                    // bookmarked, there is no Lottie view, or no url is set.
                                    // INVISIBLE keeps the Lottie view's space in the layout.
                                    if (!isAnimationStarted) {
                                        IconAnimator.getInstance().animate(iconView)
                                        lottieView?.visibility = View.INVISIBLE
                                    }
                                }
                            }
                        }
                        val interaction = buttonVM.interaction
                        val clickAction = buttonVM.userActionButton?.data?.clickAction
                        // With a clickAction, the click is always tracked. If an interaction also
                        // exists, it gets the action and type, and the return skips the per-type
                        // handling below, including local bookmark state. Without an interaction,
                        // control falls through.
                        if (clickAction != null) {
                            AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonVM.userActionButton?.data)
                            if (interaction != null) {
                                interaction.onUserActionClicked(clickAction, buttonVM.userActionButton?.type)
                                return
                            }
                        }
                        // Types other than bookmark, custom and action only forward to interaction
                        // with fixed source tags, so with a null interaction they do nothing.
                        when (buttonVM.userActionButton?.type) {
                            UserActionButton.TYPE_BOOKMARK -> {
                                val bookmarkData = buttonVM.userActionButton?.data as? BookmarkUserActionButtonData
                                var bookmarkAction: ActionItemData? = null
                                if (bookmarkData != null) {
                                    // Local bookmark state changes only for logged-in users. A
                                    // logged-out user still triggers the callbacks below with the
                                    // current bookmarked value.
                                    if (CommonLib.isUserLoggedIn()) {
                                        if (buttonVM.shouldBookmark()) {
                                            // The badge moves one step from count. For example,
                                            // count 41 shows formatCount(42) when bookmarking and
                                            // formatCount(40) when removing. A null count leaves
                                            // badge, title and bookmarked unchanged.
                                            val count = bookmarkData.count
                                            if (count != null) {
                                                val intValue = count.toInt()
                                                // Only bookmarking passes the data's clickAction on;
                                                // removing a bookmark passes null.
                                                bookmarkAction = bookmarkData.clickAction
                                                bookmarkData.badge = NumberUtils.formatCount(intValue + 1)
                                                val text = bookmarkData.title?.text
                                                    ?: ResourceUtils.getString(R.string.bookmarked_restaurant_page)
                                                // The title is rebuilt with its existing text, or
                                                // the fallback string when the text is null, and
                                                // keeps its color and font.
                                                bookmarkData.title = TextData(
                                                    text,
                                                    bookmarkData.title?.color,
                                                    bookmarkData.title?.font
                                                )
                                                bookmarkData.bookmarked = true
                                            }
                                        } else {
                                            val count = bookmarkData.count
                                            if (count != null) {
                                                val intValue = count.toInt()
                                                val text = bookmarkData.title?.text
                                                    ?: ResourceUtils.getString(R.string.bookmark_restaurant_page)
                                                bookmarkData.badge = NumberUtils.formatCount(intValue - 1)
                                                bookmarkData.title = TextData(
                                                    text,
                                                    bookmarkData.title?.color,
                                                    bookmarkData.title?.font
                                                )
                                                bookmarkData.bookmarked = false
                                            }
                                        }
                                    }
                                    // bookmarked is forced with !!, so it must be set by now,
                                    // either above or in the bound data.
                                    interaction?.onBookmarkClicked(
                                        1,
                                        bookmarkData.bookmarked!!,
                                        "source_user_action_bar_res_page",
                                        bookmarkAction
                                    )
                                    // The state listener is told first, then notifyChange
                                    // refreshes the bound views of this view model.
                                    buttonVM.bookmarkStateListener?.onBookmarkStateChanged()
                                    buttonVM.notifyChange()
                                }
                            }
                            UserActionButton.TYPE_RATING -> {
                                interaction?.onRatingClicked("res_page_star", -2.147483648E9)
                            }
                            UserActionButton.TYPE_REVIEW -> {
                                interaction?.onReviewClicked(2, "source_user_action_bar", true)
                            }
                            UserActionButton.TYPE_PHOTOS -> {
                                interaction?.onAddPhotosClicked()
                            }
                            UserActionButton.TYPE_MAP -> {
                                interaction?.openBottomSheet(BottomSheetType.MAP, ResourceUtils.getString(R.string.map))
                            }
                            UserActionButton.TYPE_SHARE -> {
                                interaction?.onShareClicked("source_user_action_bar")
                            }
                            UserActionButton.TYPE_CALL -> {
                            }
                            // Custom buttons hand their whole data object to the interaction.
                            UserActionButton.TYPE_CUSTOM -> {
                                val buttonData = buttonVM.userActionButton?.data
                                interaction?.onCustomActionClicked(buttonData)
                            }
                            // Action buttons pass their clickAction to handleClickAction.
                            UserActionButton.TYPE_ACTION -> {
                                val action = buttonVM.userActionButton?.data?.clickAction
                                interaction?.handleClickAction(action)
                            }
                            else -> {
                                ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
                            }
                        }
                    }
                }
            }
        }
    }
}
