/*
 * Routes a single click listener to one of many screens and views, picking the behaviour by
 * actionId and casting target to the type that branch expects. Each branch reads the target's
 * current state at click time, not when the listener is built. It then forwards that state to a
 * view model, listener, interaction callback, tracker or the hosting activity. Beyond the shared
 * target and actionId pair there is no state, and nothing is kept between clicks. Any actionId
 * without its own branch falls through to the final else branch.
 */
package com.application.zomato.subscription.view

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.graphics.MediaKitCommunicatorAccess
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardSnippet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpActionListener
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.utils.MediaToast
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet
import com.zomato.commons.common.SingleEvent
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Snippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Snippet
import java.io.File
import kotlin.collections.mapOf
import kotlin.jvm.internal.Ref

/**
 * The pair fixes which branch runs on every click. The caller must pass a target of the type that
 * branch casts to, or the cast throws ClassCastException when the view is tapped rather than when
 * the listener is created.
 */
class ViewClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Ids 0 through 28 each have their own branch, and any other value, negatives included,
        // reaches else.
        when (actionId) {
            0 -> {
                val target = target as SubscriptionFragment
                val viewModel = target.viewModel
                // Tracking runs before resolving, and both read footerContentLD's value at click
                // time; with no value yet, null button data is tracked and a null action is
                // resolved.
                UiKitTracker.trackClick(viewModel?.footerContentLD?.value?.bottomButton2Data, "tap", null, null, null)
                viewModel?.resolveAction(viewModel.footerContentLD?.value?.bottomButton2Data?.clickAction)
            }
            1 -> {
                val target = target as DrawerFragment
                val viewModel = target.viewModel
                if (viewModel != null) {
                    // The action is posted to clickActionLD instead of being handled here, so
                    // whoever observes that LiveData acts on it; postValue also allows calls off
                    // the main thread.
                    viewModel.clickActionLD.postValue(SingleEvent(viewModel.drawerDataLD.value?.headerData?.bottomButton?.clickAction))

                    // An empty string is tracked when the bottom button has no text.
                    DrawerTracker.trackBottomButtonClick(viewModel.drawerDataLD.value?.headerData?.bottomButton?.text ?: "")
                }
            }
            2 -> {
                val target = target as CartDeliveryInstructionView
                // Delegates by clicking the binding's clickableView, so that view's own listener
                // does the work.
                target.binding.clickableView.performClick()
            }
            3 -> {
                val target = target as AspirationCardSnippet
                AspirationCardSnippet.handleClick(target)
            }
            4 -> {
                // Accepts any zero-argument function; its result is discarded.
                val target = target as Function0<*>
                target.invoke()
            }
            5 -> {
                val target = target as GenericBottomSheet
                target.dismissSheet(true)
            }
            6 -> {
                val target = target as FeedActivity
                target.onBackPressed()
            }
            7 -> {
                val target = target as MenuFabV2.ItemViewHolder
                // Haptic feedback is gated to API 23 and above and plays before the item click;
                // FLAG_IGNORE_GLOBAL_SETTING asks for it even when system haptics are off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    target.rootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                target.onItemClicked(null)
            }
            8 -> {
                val target = target as ItemImageInstructionVH
                // If listener is null the argument is never evaluated; if itemData is null, the
                // return leaves onClick without calling the listener.
                target.listener?.onImageRemove(target.itemData ?: return)
            }
            9 -> {
                val target = target as SavingsViewHolder
                val listener = target.listener
                // The right button wins: when rightButtonData exists it is tracked and sent,
                // otherwise clickActionData goes to onSavingsItemClicked without tracking; both
                // calls pass loaderSourceId.
                if (target.item?.rightButtonData != null) {
                    UiKitTracker.trackClick(target.item?.rightButtonData, "tap", null, null, null)
                    listener?.onRightButtonClicked(target.item?.rightButtonData, target.item?.loaderSourceId)
                } else {
                    listener?.onSavingsItemClicked(target.item?.clickActionData, target.item?.loaderSourceId)
                }
            }
            10 -> {
                val target = target as CartItemViewHolder
                target.interaction.onItemClicked()
            }
            11 -> {
                val target = target as BaseMenuCustomizationFragment
                target.handleClick()
            }
            12 -> {
                val target = target as MenuSearchFragment
                // The fragment is dismissed first; the checks below only decide whether the menu
                // fragment is also told the search was closed.
                target.dismiss()
                if (!target.isAdded) return
                val activity = target.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // The lookup uses the tag "MenuFragment"; a missing fragment or one of another
                // type gives null through as?, and then nothing is notified.
                val fragment = target.activity?.supportFragmentManager?.findFragmentByTag("MenuFragment") as? MenuFragment
                fragment?.handleFabInteraction(UiInteractionsForMenuFab.CLOSE_MENU_SEARCH_FRAGMENT)
            }
            13 -> {
                val target = target as ZomatoAwardsActivity
                // The activity is resolved again through AtomicViewUtils, and finish runs only
                // when it is neither finishing nor destroyed.
                val activity = AtomicViewUtils.getActivity(target) as? ZomatoAwardsActivity
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    AtomicViewUtils.getActivity(it)?.finish()
                }
            }
            14 -> {
                val target = target as GiftCardCustomisationFragment
                // Each takeIf short-circuits to null, so the back press happens only for an added
                // fragment whose activity is alive.
                target.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.onBackPressed()
            }
            15 -> {
                val target = target as DateRangePickerFragment
                val viewModel = target.viewModel
                // The listener comes from a reference that may be empty; onReset and then
                // onDatesSelected(null, null) are sent before the picker is dismissed, and the
                // second get reads the reference again.
                val listener = viewModel.listenerRef.get()
                listener?.onReset()
                viewModel.listenerRef.get()?.onDatesSelected(null, null)
                target.dismiss()
            }
            16 -> {
                val target = target as BaseOTPBottomSheet
                // Only a timer value of exactly -1 enables the button action; a null value maps to
                // 0, so for example a value of 30 or no value yet does nothing.
                val timer = (target.getOtpViewModel().timerLD.value ?: 0L) == -1L
                if (timer) {
                    AtomicLibInit.initProvider?.getTrackingProvider()?.let {
                        TrackingProvider.TrackingHelper.trackClick(it, target.bottomSheetData?.otpSnippetData?.otpButtonData, null, 14)
                    }
                    // The action resolves only when both clickAction and a context exist;
                    // OtpActionListener wraps the sheet so it can receive the resolver's results.
                    target.bottomSheetData?.otpSnippetData?.otpButtonData?.clickAction?.let { actionItemData ->
                        target.context?.let { context ->
                            ActionResolver.resolve(ZCommonsInit.communicator.getActionHandler(), actionItemData, null, OtpActionListener(target), context, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null, 1940)
                        }
                    }
                }
            }
            17 -> {
                val target = target as CameraActivity
                // Elvis binds tighter than >=, so (selected count or 0) is compared with
                // (maxImageCount or 10). For example, 10 selected with no maxImageCount gives 10
                // >= 10, so the toast shows displayedMaxImageCount or 10.
                if (target.viewModel?.selectedImagePaths?.size ?: 0 >= (target.viewModel?.maxImageCount ?: 10)) {
                    MediaToast.show(target, AtomicLibInit.getString(R.string.limit_exceeded, (target.viewModel?.displayedMaxImageCount) ?: 10))
                } else {
                    val captureButton = target.captureButton
                    // The capture button is disabled before the picture is requested, so it cannot
                    // start another capture through this listener while disabled.
                    captureButton?.isEnabled = false
                    MediaKitCommunicatorAccess.requiredCommunicator.onTakePicture()
                    try {
                        // Target file for the captured image in filesDir
                        val file = File(target.applicationContext.filesDir, MediaUtils.createFileName("Camera"))
                        // takePicture runs only when the view model, its captureResult LiveData
                        // and imageSaver all exist; the result is delivered into that LiveData.
                        target.viewModel?.let {
                            val resultLiveData = it.captureResult
                            resultLiveData?.let { liveData ->
                                target.imageSaver?.takePicture(file, liveData)
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while building the file or starting capture are logged as
                        // CameraTakePictureException and not rethrown, so the click does not
                        // crash.
                        AtomicLibInit.logException(target.CameraTakePictureException(e.message, e.cause))
                    }
                }
            }
            18 -> {
                val target = target as NewTicketActivity
                // The event is tracked before the back press, which may finish the activity.
                ChatTracker.trackEvent("TICKET_PAGE_LEFT_BUTTON_CLICKED")
                target.onBackPressed()
            }
            19 -> {
                val target = target as ChatSnippet
                // Passes the whole media list, which is null when there is no attachment data.
                target.interaction?.onMediaClicked(target.attachmentData?.mediaList)
            }
            20 -> {
                val target = target as LocationCorrectionPromptFragment
                target.dismiss()
            }
            21 -> {
                val target = target as LocationAdapter
                // The source string is fixed at "location_page" for every click from this adapter.
                target.listener?.onAddressTextClicked("location_page")
            }
            22 -> {
                // The tooltip is read from the holder at click time, so whichever tooltip was
                // assigned last is dismissed; a null element does nothing.
                val target = target as Ref.ObjectRef<NitroTooltip>
                target.element?.dismiss()
            }
            23 -> {
                val target = target as RadioButtonType4Snippet
                // This branch only tracks the click and has no other effect.
                AtomicLibInit.initProvider?.getTrackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(it, target.buttonData, null, 14)
                }
            }
            24 -> {
                val target = target as ZStepperV3
                // A value at or above maxValue reports the limit instead of incrementing; for
                // example, current 5 with max 5 calls onLimitReached. The stepper's value is not
                // changed here.
                if (target.currentValue >= target.maxValue) {
                    target.interaction?.onLimitReached()
                } else {
                    target.interaction?.onIncrementClicked()
                }
            }
            25 -> {
                val target = target as AccordionSnippetType3
                // Taps are ignored unless the content view is visible. The flip turns null or
                // false into true, and true into false.
                if (target.contentView.visibility == View.VISIBLE) {
                    target.data?.expanded = target.data?.expanded != true

                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        // Tracking runs after the flip, so expandedKey carries the new state: "1"
                        // when expanded, "0" when collapsed.
                        TrackingProvider.TrackingHelper.trackClick(it, target.data, mapOf(Pair(target.expandedKey, if (target.data?.expanded == true) "1" else "0")), 12)
                    }
                    target.interaction?.handleAccordionSnippetType3Tap(target.data)

                    // The view is updated last, after the interaction has seen the flipped data;
                    // null data collapses it.
                    target.setExpandedState(target.data?.expanded ?: false, false)
                }
            }
            26 -> {
                val target = target as CrystalHeaderBannerSnippetType1
                // The icon's own click action is preferred, and the banner's actionItemData is
                // used only when the icon has none.
                target.interaction?.onCrystalHeaderBannerRightIconClicked(
                    target.currentData?.iconData?.clickAction
                        ?: target.currentData?.actionItemData
                )
            }
            27 -> {
                val target = target as ZHeaderSnippetType9
                // Forwards the right button data, which is null when there is no bottom container.
                target.interaction?.onHeaderSnippetType9BottomContainerRightButtonClicked(
                    target.data?.bottomContainer?.rightButton
                )
            }
            28 -> {
                // The rvItemData copy is made on the shared action before the callback, so the
                // interaction receives already-filled data; an action that already carries data is
                // left untouched.
                val target = target as ZTagLayout5
                // An update-snippet action without its own data gets the layout's rv item data
                (target).currentData?.tagData?.clickAction?.let { clickAction ->
                    (clickAction.actionData as? UpdateSnippetActionData)?.takeIf { it.data == null }?.let { updateSnippetActionData ->
                        updateSnippetActionData.rvItemData = target.currentData?.rvItemData
                    }
                }

                // Callback
                target.interaction?.onZTagLayout5Clicked(target.currentData)
            }
            else -> {
                // Every id not matched above lands here, so it must be paired with this snippet
                // type.
                val target = target as ImageTextType18Snippet
                target.interaction?.onImageTextType18OverlayImageClick(target.currentData)
            }
        }
    }
}
