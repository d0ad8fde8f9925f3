/*
 * Turns a view click into the matching action on a target object, choosing the branch by a fixed
 * integer id set at construction. onClick is the only entry point: each branch casts the stored
 * target to one concrete screen, view, view holder or callback type and then closes it, forwards
 * the tap to its interaction or view model, sends tracking events, or changes view state. The
 * listener keeps no state of its own. Any effect beyond the cast comes from the target's own
 * fields, callbacks and shared singletons such as the tracking and preference helpers.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.Manifest
import android.content.ClipDescription.MIMETYPE_TEXT_HTML
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.geometry.CrossScreenState
import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.helper.OTPTrackingHelper
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.views.customViews.CustomOtpEditText
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetV2Type2
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderSnippet
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGoldItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationHelper
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.pinelabs.pineperks.screens.activities.CardWebView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.android.zmediakit.video.helper.viewhelper.ZomatoVideoViewHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.FeedbackToggleSnippet
import com.zomato.sushilib.atoms.views.SushiIconActionProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZCheckableRow
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9

/**
 * Routes a click to one of many targets picked by actionId; target must be the exact type its
 * branch casts to, or the cast throws ClassCastException. Any actionId above 28 falls to the
 * CrystalSnippetType9 branch, so an unknown id with another target type also throws. Ids 7 and 8
 * are the libraries' own (ClickActionListenerLibraryBranches, not in the build).
 */
class ClickActionListener(val target: Any, val actionId: Int): View.OnClickListener {
    /**
     * Runs exactly one branch per click and keeps no state between clicks, so the same listener
     * can be set on a view and fired any number of times.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                (target as GenericFormActivity).onCloseClicked(false)
            }
            // Immersive mode is switched off before the back press, so the activity is no longer
            // in that mode while it handles going back.
            1 -> {
                (target as MediaShowCaseFragment).setImmersiveMode(false)
                (target as MediaShowCaseFragment).activity?.onBackPressed()
            }
            2 -> {
                (target as NotificationPrefsFragment).presenter?.onSaveClicked()
            }
            3 -> {
                // The tracking event is sent before the action is posted, so the tap is recorded
                // even if observers of actionLiveData change the screen straight away.
                val model = (target as OTPVerificationFragment).getViewModel()
                OTPTrackingHelper.trackEvent(OTPLoginMetrics.EventName.EVENT_TRY_MORE_LOGIN_METHODS_TAP, null, null, null, null)
                model.actionLiveData.setValue(OTPVerificationViewModel.Action.ShowMoreLoginMethods)
            }
            4 -> {
                (target as DrawerFragment).viewModel?.postHeaderImageClick()
            }
            5 -> {
                (target as CustomOtpEditText).apply {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Pastes only when the clipboard holds a plain-text or HTML clip with at least
                    // one item; any other clip leaves the field unchanged.
                    if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription != null && (clipboard.primaryClipDescription!!.hasMimeType(MIMETYPE_TEXT_PLAIN)
                                    || clipboard.primaryClipDescription!!.hasMimeType(MIMETYPE_TEXT_HTML))
                            && clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount > 0
                            && clipboard.primaryClip!!.getItemAt(0) != null) {
                        // Only the first clip item is used, and items after it are ignored.
                        val pastedresult = clipboard.primaryClip!!.getItemAt(0).text.toString()
                        // The field is cleared before setText so the pasted value replaces the old
                        // text and is not appended to it.
                        this.ivtPaste.text.clear()
                        this.ivtPaste.setText(pastedresult)
                        // The selection is set to the new text length, which puts the cursor after
                        // the last pasted character; for a pasted "123456" the cursor lands at
                        // index 6.
                        this.ivtPaste.setSelection(this.ivtPaste.text.toString().length)
                    }
                    // These lines run whether or not anything was pasted, so the paste popup
                    // always closes and the field is editable and focusable again.
                    pastePopupWindow?.dismiss()
                    this.ivtPaste.isEnabled = true
                    this.ivtPaste.isFocusable = true
                }
            }
            6 -> {
                with( target as CrystalSnippetV2Type2){
                    // Nothing happens when either the current data or its click action is null.
                    currentData?.clickAction?.let { interaction?.onCrystalSnippetV2Type2Clicked(it) }
                }
            }
            9 -> {
                with( target as ZDineMenuSubOrderHeaderSnippet){
                    currentData?.let {
                        // The interaction receives the state from before the toggle, with -1 as
                        // the position, and only afterwards is the flag flipped and the view
                        // updated to it; a collapsed header reports false and then expands.
                        interaction?.onHeaderClicked(it,-1, it.isExpanded)
                        it.isExpanded = !it.isExpanded
                        updateExpandedState(it.isExpanded, false)
                    }
                }
            }
            10 -> {
                with( target as MenuRecommendedItemViewHolder){
                    // The item's position in the recommendation list comes from the data itself,
                    // not from the view holder's adapter position.
                    currentData?.let { interaction.onMenuItemImageClicked(it, it.positionInRecommendationList, false) }
                }
            }
            11 -> {
                with( target as CartGoldItemViewHolder){
                    // The click is tracked even when currentData is null, with a null button, and
                    // the interaction is still called with null values.
                    UiKitTracker.trackClick(currentData?.rightButtonData, "tap", null, null, null)
                    interaction?.onRightButtonClicked(currentData, currentData?.loaderSourceId)
                }
            }
            12 -> {
                with( target as AddOnRecommendationFragment){
                    // A disabled checkout view makes the whole branch a no-op: no flag, no
                    // tracking and no dismissal.
                    if (v.isEnabled) {
                        checkoutClicked = true
                        // Track the checkout tap with the current cart state
                        viewModel?.let { recommendationViewModel ->
                            val helper = recommendationViewModel.helper
                            if (helper.isTrackingEnabled()) {
                                // A missing checkout label becomes an empty string, so the event's
                                // var2 is never null.
                                val buttonText = recommendationViewModel.checkoutButtonData.value?.first?.toString() ?: ""
                                val itemCount = helper.getItemCount()
                                val selectedItems = helper.selectedItems
                                val repo = helper.repo
                                // The subtotal is worked out from the same selectedItems list that
                                // is serialised for var5, so the amount and the item list in the
                                // event agree.
                                val discountedSubtotal = repo.getDiscountedSubtotal(selectedItems)
                                val itemArrayAsString = AddOnRecommendationHelper.getItemsAsString(selectedItems, false) ?: ""
                                val builder = TableEventTracker.Builder()
                                builder.eventName = "O2MenuInterstitialCheckoutTapped"
                                builder.var1 = repo.resId.toString()
                                builder.var2 = buttonText
                                builder.var3 = itemCount.toString()
                                builder.var4 = discountedSubtotal.toString()
                                builder.var5 = itemArrayAsString
                                Jumbo.sendEvent(builder.build())
                            }
                        }
                        // Order matters: the helper is told first, then the caller's onCheckout
                        // callback runs, and the sheet is dismissed last, so both run while the
                        // fragment is still attached.
                        viewModel?.helper?.onCheckoutClicked()
                        onCheckout?.invoke()
                        dismiss()
                    }
                }
            }
            13 -> {
                (target as ClearCartBottomSheet).dismiss()
            }
            14 -> {
                (target as FullScreenVideoPlayer2Activity).onBackPressed()
            }
            15 -> {
                // The click is handed to a static handler on CardWebView together with the clicked
                // view, and no other work is done here.
                CardWebView.onCloseButtonClicked(target as CardWebView, v)
            }
            // Here the target must itself be a function with no arguments; the generic cast is
            // unchecked, so a mismatched function type fails only when it is invoked.
            16 -> {
                (target as () -> Unit).invoke()
            }
            17 -> {
                with(target as HomeListGenericHeaderFragment) {
                    // The click action is handled only when the fragment is added and its activity
                    // is neither finishing nor destroyed, which avoids handling it for a screen
                    // that is being torn down.
                    actionButton?.currentData?.clickAction?.let { clickAction ->
                        this.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?.let {
                                BaseCommonsKitLazyStubFragment.handleClickAction(
                                    this, clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                    }
                    // The button click is tracked even when there is no click action or the guard
                    // above skipped handling it.
                    AtomicLibInit.provider?.getTrackingProvider()?.trackButtonClick(actionButton?.currentData)
                }
            }
            18 -> {
                (target as DetailedScratchCardActivity).apply {
                    ListUtils2.finishActivity(this)
                    // The transition override is called right after finishing so that the fade
                    // animations apply to this activity's exit.
                    overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
                }
            }
            19 -> {
                with( target as RecommendedSearchViewHolder){
                    interaction?.let {
                        // The interaction must be an AutoSuggestionV14Fragment; if it is any other
                        // implementation, this cast throws.
                        val fragment = it as AutoSuggestionV14Fragment
                        // The recent searches are cleared before the clear event is tracked, and a
                        // null view model skips the clearing and tracks a null trigger source.
                        fragment.viewModel?.clearRecentRearches()
                        SearchTrackingHelper.trackClearRecentSearches(fragment.viewModel?.triggerSource)
                    }
                }
            }
            20 -> {
                (target as ZomatoVideoViewHelper).apply {
                    // Acts as a play/pause toggle: while playing it stops playWhenReady and clears
                    // shouldPlay so playback stays paused, and otherwise it prepares playback
                    // before play.
                    if(this.viewModel.isPlaying()){
                        this.viewModel.player?.playWhenReady = false
                        this.viewModel.shouldPlay = false
                    } else {
                        this.preparePlayback()
                        this.viewModel.play()
                    }
                }
            }
            21 -> {
                (target as ConsumerLocationFragment).apply {
                    // The chat opens only when a location communicator is set, although that
                    // communicator is not otherwise used here.
                    CrossScreenState.locationCommunicator?.let {
                        // When no chat type has been stored, the "delivery" default is used.
                        val chatType = BasePreferencesManager.getString("last_chat_type", "delivery")
                        UnifiedChatHelper.openChat(context, chatType, "home_appbar", null)
                    }
                }
            }
            22 -> {
                (target as LocationAdapter).apply {
                    // The tag is always reported with the fixed source "location_page", and
                    // nothing happens when no listener is set.
                    listener?.onTagClicked("location_page")
                }
            }
            23 -> {
                (target as NotificationPermissionFragment).apply {
                    NotificationKit.getTracker()?.let {
                        (it as NotificationKitTrackerImpl).trackPermissionAction(true, NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED)
                    }
                    // Runtime notification permission exists only from API 33 (TIRAMISU), so older
                    // versions go straight to the settings screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        try {
                            // When the system advises showing a rationale, the user is sent to
                            // settings instead of being shown the permission prompt again.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                context?.let {
                                    startActivity(NotificationPermissionUtils.getSettingsIntent(it))
                                }
                            } else {
                                // Before the permission prompt opens, two events are sent: one
                                // named by the tracker's permissionEventName and one for the
                                // permission request.
                                NotificationKit.getTracker()?.let {
                                    val tracker = it as NotificationKitTrackerImpl
                                    val builder = TableEventTracker.builder()
                                    builder.eventName = tracker.permissionEventName
                                    Jumbo.sendEvent(builder.build())
                                }
                                NotificationTrackingHelper.trackEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)
                                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        } catch (e: Throwable) {
                            // Any error in this path, including from the launcher, is logged
                            // instead of crashing the click.
                            AtomicLibInit.logException(e)
                        }
                    } else {
                        try {
                            // A null context throws here, and the catch below logs it.
                            val intent = NotificationPermissionUtils.getSettingsIntent(context!!)
                            context!!.startActivity(intent)
                        } catch (e: Throwable) {
                            AtomicLibInit.logException(e)
                        }
                        // The sheet is dismissed only on the pre-33 path; on API 33 and later it
                        // stays open while the request or settings screen is shown.
                        dismissAllowingStateLoss()
                    }
                }
            }
            24 -> {
                (target as ZMenuGallery).onBackPressed()
            }
            25 -> {
                (target as FeedSnippetViewHolder).handleClick(0)
            }
            26 -> {
                (target as FeedbackToggleSnippet).let { it.setIsActive(!it.currentState.isActive) }
            }
            27 -> {
                // The menu item and the clicked view are passed to a static handler on
                // SushiIconActionProvider.
                SushiIconActionProvider.onActionViewClicked(target as MenuItem, v)
            }
            28 -> {
                (target as ZCheckableRow).apply {
                    // This only ever checks the row and never unchecks it, so repeated taps leave
                    // it checked.
                    compoundButton.isChecked = true
                }
            }
            else -> {
                (target as CrystalSnippetType9).apply {
                    // The button tap is tracked even when currentData is null.
                    AtomicLibInit.initProvider?.getTrackingProvider()?.trackButtonClick(currentData?.buttonData)
                    // The button's click action is used first and the snippet's actionItemData
                    // second, so the interaction may receive null when neither is set.
                    interaction?.onCrystalSnippetType9ButtonClicked(currentData?.buttonData?.clickAction ?: currentData?.actionItemData)
                }
            }
        }
    }
}
