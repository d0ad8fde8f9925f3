/*
 * A single View.OnClickListener serves many unrelated screens. The integer kind picks one branch
 * of the when, and that branch casts target and payload to its screen's types and runs that
 * screen's click logic. Each instance is built with a fixed kind, target and payload, so one class
 * can sit on buttons in bottom sheets, fragments, view holders and snippet views. No branch shares
 * state with another, and each one returns. Callers must pair kind with matching target and
 * payload types, because a mismatch makes the unchecked cast throw ClassCastException at click
 * time.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder4
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.ui.ShareAddressCallback
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.UserAddressesAdapter
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.ActionButtonSnippet
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ImageTextSnippetType63View
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetType1View
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1View
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ClickableTextViewHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

// Shared click listener; kind selects which screen's handler runs on target and payload.
class ViewClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : View.OnClickListener {
    /**
     * The clicked view may be null, so most branches touch it only through safe calls. Kind 14 is
     * the exception: it hands the view on unchanged to the payload listener.
     */
    override fun onClick(view: View?): Unit {
        when (kind) {
            0 -> {
                // Kind 0 applies an activation code. The target is the bottom sheet that owns the
                // input field, and the payload describes the apply button.
                val receiver = this.target as ProActivationCodeBottomSheet
                val actionData = this.payload as ProApplyActivationCodeActionData
                // The value 4 is View.INVISIBLE, so any earlier error text disappears but still
                // keeps its layout space.
                receiver.errorView?.visibility = 4
                KeyboardUtils.hideKeyboard(receiver.getContext(), receiver.inputField?.editText)
                // The button is disabled while the input is read. Both outcomes below turn it back
                // on before onClick returns.
                view?.isClickable = false
                val input = receiver.inputField?.editText?.text.toString()
                // Only text with at least one non-whitespace character goes on. For example, "   "
                // takes the else branch, which just re-enables the button.
                if (input.isNotEmpty() && !input.isBlank()) {
                    view?.isClickable = true
                    // The entered code is stored on the sheet so later steps of the flow can read
                    // it.
                    receiver.activationCode = input
                    ProTrackingHelper.trackActivationCodeApplied(actionData, input)
                    val bounce = actionData.button
                    val clickAction = bounce?.clickAction
                    // If the server gave the button a click action, that action runs instead of
                    // the local verification below.
                    if (clickAction != null) {
                        receiver.handleClickAction(clickAction)
                    } else {
                        // Verifies the entered code in the background while the loader is shown
                        receiver.launch(ActivationCodeExceptionHandler(CoroutineExceptionHandler.Key, receiver)) {
                            receiver.verifyActivationCode(input)
                        }
                        // launch returns without waiting, so the loader becomes visible while
                        // verifyActivationCode is still running. The error view is hidden again at
                        // the same time.
                        receiver.progressView?.visibility = 0
                        receiver.errorView?.visibility = 4
                    }
                } else {
                    view?.isClickable = true
                }
                return
            }
            1 -> {
                // Kind 1 first reports the button to the plan page interaction and then resolves
                // its click action. Both calls do nothing when no interaction is set.
                val receiver2 = this.target as ProPlanPageV2Fragment
                val buttonData = this.payload as ButtonData
                val interaction = receiver2.interaction
                interaction?.onButtonClicked(buttonData)
                receiver2.interaction?.resolveClickAction(buttonData.clickAction)
                return
            }
            2 -> {
                // Kind 2 handles the thank-you page action button, using the view holder's action
                // handler to open links.
                val receiver3 = this.target as GoldThankYouContentRenderer.Data
                val tracker = this.payload as GoldThankYouContentViewHolder
                // The safe cast means a button that is not a TrackableItem is simply not tracked,
                // and no exception is thrown.
                val trackableButton = receiver3.goldThankYouModel.actionButton as? TrackableItem
                if (trackableButton != null) {
                    UiKitTracker.trackingProvider.trackEvent(trackableButton, "tap")
                }
                // The deeplink comes from actionButton2, not from the button tracked above. When
                // it is null, nothing is opened.
                receiver3.goldThankYouModel.actionButton2?.deeplink?.let { tracker.actionHandler?.openDeeplink(it) }
                return
            }
            4 -> {
                // Kind 4 submits instructions. It gathers the filled-in entries from the sheet's
                // instructionsMap and passes them to the listener.
                val receiver5 = this.target as InstructionsBottomSheet
                val initModel = this.payload as InstructionsBottomSheet.InitModel?
                val list = ArrayList<InstructionData>()
                // Map keys are ignored, and only the values go into the list.
                for ((_, value) in receiver5.instructionsMap) {
                    if (value != null) {
                        val instruction = value.instruction
                        // Entries that are null or have null or empty text are dropped. For
                        // example, a map with three entries, one of them "", yields a list of two.
                        if (instruction != null && instruction.isNotEmpty()) {
                            list.add(value)
                        }
                    }
                }
                // A null bottomSheetType is turned into a non-null string first. The listener is
                // called before dismiss, so it runs while the sheet is still attached.
                receiver5.instructionsListener?.onInstructionsSubmitted(CollectionUtils.getNonNullString(initModel?.bottomSheetType), list)
                receiver5.dismiss()
                return
            }
            5 -> {
                // Kind 5 handles the payment-failure banner in the dine checkout cart. The target
                // may be null, and then only the banner is hidden.
                val receiver6 = this.target as DineCartPaymentFailureUIData?
                val fragment = this.payload as DineCheckoutCartFragment
                receiver6?.changePaymentMethodLambda?.invoke()
                // The banner is hidden whether or not a change-payment lambda was set.
                fragment.paymentFailureView?.visibility = View.GONE
                return
            }
            6 -> {
                val receiver7 = this.target as CartOnTimeOrFreeData
                val fragment2 = this.payload as CartItemViewHolder4
                // TextUtils.isEmpty is true for both null and "", so neither case calls
                // onItemNameClicked.
                if (TextUtils.isEmpty(receiver7.itemName).not()) {
                    fragment2.onItemNameClicked(receiver7)
                }
                return
            }
            7 -> {
                // Kind 7 handles a header button. The target arrives as generic list data and must
                // really be HeaderSnippetType1Data, or the cast on the next line throws.
                val receiver8 = this.target as UniversalRvData
                val fragment3 = this.payload as HomeListGenericHeaderFragment
                val headerData = receiver8 as HeaderSnippetType1Data
                // The first right button is used twice: its click action is handled here, and the
                // same button is tracked as a click just below.
                val data = ListUtils2.safeGet(0, headerData.rightButtons) as ButtonData?
                fragment3.getActionHandler().handleActionItemData(data?.clickAction)
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    it.trackClick(ListUtils2.safeGet(0, headerData.rightButtons) as TrackableItem?)
                }
                return
            }
            8 -> {
                // Kind 8 passes the button's click action to the listing fragment's interaction
                // provider, if one is set.
                val receiver9 = this.target as GenericListingFragment
                val actionItemData = this.payload as ButtonData
                receiver9.interactionProvider?.handleClickAction(actionItemData.clickAction)
                return
            }
            9 -> {
                // Kind 9 handles the bottom button of the detailed scratch card.
                val receiver10 = this.target as DetailedScratchCardData.BottomContainerData
                val activity = this.payload as DetailedScratchCardActivityV2
                val trackingData = receiver10.button
                val clickAction = trackingData?.clickAction
                // Nothing happens, not even tracking, unless the button and its click action are
                // both present.
                if (trackingData != null && clickAction != null) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        it.trackClick(receiver10.button)
                    }
                    // The click action is dispatched only while the activity is neither finishing
                    // nor destroyed, so it is never resolved against a dying screen.
                    val liveActivity = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                    if (liveActivity != null) {
                        // The handler is looked up by the activity's currentTag. If no handler is
                        // registered for that tag, the click is tracked but does nothing else.
                        ClickActionHandlerRegistry.getHandler(activity.currentTag)?.handleClickAction(
                            clickAction,
                            liveActivity,
                            flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                        )
                    }
                }
                return
            }
            10 -> {
                // Kind 10 forwards the action to the listener first and then dismisses the sheet.
                // This order lets the listener act while the fragment is still attached.
                val receiver11 = this.target as ActionInputBottomSheetFragmentType1
                val actionButtonData = this.payload as ButtonData
                receiver11.actionListener?.onActionClicked(actionButtonData.clickAction)
                receiver11.dismiss()
                return
            }
            11 -> {
                // Kind 11 hands the sheet and the button to
                // RiderRatingBottomSheet.onButtonClicked, which does all the work.
                val receiver12 = this.target as RiderRatingBottomSheet
                val buttonData2 = this.payload as ButtonData
                RiderRatingBottomSheet.onButtonClicked(receiver12, buttonData2)
                return
            }
            12 -> {
                // Kind 12 handles the pay button of the payment cart. The payload may be null.
                val receiver13 = this.target as ZomatoPayV3CartFragment
                val buttonData3 = this.payload as ButtonData?
                view?.performHapticFeedback(3)
                // Commas are removed so a formatted amount can be compared. For example, "1,250"
                // becomes "1250".
                val typedAmount = receiver13.binding.inputTextSnippet.zTextInputField?.editText?.text.toString().replace(",", "")
                // If the typed amount equals the prefilled title text in the input data, the
                // bottom container's click action runs. In that case nothing is tracked and no
                // amount is passed.
                if ((receiver13.getViewModel().getInputTextLiveData().value as InputTextDataType4?)?.middleContainer?.inputData?.titleData?.text.toString() == typedAmount) {
                    receiver13.getViewModel().handleClickAction((receiver13.getViewModel().getInputTextLiveData().value as InputTextDataType4?)?.bottomContainer?.bottomClickAction)
                } else {
                    // Otherwise the button's click action runs with the typed amount, and the
                    // button click is tracked afterwards.
                    receiver13.getViewModel().handleClickAction(buttonData3?.clickAction, amount = typedAmount)
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        it.trackClick(buttonData3)
                    }
                }
                return
            }
            13 -> {
                // Kind 13 shares an address from the address book.
                val receiver14 = this.target as UserAddressViewHolder
                val ownerClickHandler = this.payload as UserAddressesAdapter.Interaction
                val local = receiver14.addressItem
                // If the view holder has no bound address, the click is ignored.
                if (local != null) {
                    // This is a precondition: the adapter's interaction must itself be a
                    // UserAddressesActivity, or this cast throws.
                    val activity = ownerClickHandler as UserAddressesActivity
                    val id = local.address.id
                    val addressId = id.toString()
                    val source = LocationSearchSource.ADDRESS_BOOK.source
                    // The ShareAddressTapped event, tied to the location session and the address
                    // id, is sent before sharing starts.
                    val event = ZConsumerTracker.newEventBuilder()
                    event.eventName = "ShareAddressTapped"
                    event.sessionId = LocationSessionHandler.getSessionId()
                    event.entityId = addressId
                    event.source = source
                    Jumbo.sendEvent(event.build())
                    // Sharing goes through the activity's share handler, with a callback that is
                    // bound to the same activity and address id.
                    activity.addressShareHandler.shareAddress(id, ShareAddressCallback(activity, id))
                }
                return
            }
            14 -> {
                // Kind 14 gates a social action behind login.
                val receiver15 = this.target as SocialActionSnippet
                val clickableListener = this.payload as ClickableListener
                if (!CommonLib.isUserLoggedIn()) {
                    // A logged-out user is sent to the login page instead of getting the action.
                    // The !! throws if the snippet's context does not lead to an activity.
                    com.application.zomato.app.CommonLib.openLoginPage(false, AtomicViewUtils.findActivity(receiver15.context)!!, "ReviewComment", null)
                } else {
                    clickableListener.onClick(view)
                }
                return
            }
            15 -> {
                // Kind 15 passes the action item to the snippet's interaction, if one is set.
                val receiver16 = this.target as ActionButtonSnippet
                val actionItemData3 = this.payload as ActionItemData
                receiver16.interaction?.handleButtonClickInteraction(actionItemData3)
                return
            }
            16 -> {
                // Kind 16 toggles an accordion open or closed.
                val receiver17 = this.target as AccordionSnippetType7View
                val iconData = this.payload as IconData
                val data2 = receiver17.data
                if (data2 != null) {
                    // The expanded flag is flipped on the data itself, so every step below sees
                    // the new state.
                    data2.expanded = !data2.expanded
                }
                if (!iconData.disableClickTracking()) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        it.trackClick(iconData)
                    }
                }
                // The interaction is notified after the flip, so it receives data that is already
                // toggled.
                receiver17.interaction?.handleAccordionSnippetType7Tap(receiver17.data)
                val arrowIcon = receiver17.arrowIcon
                if (arrowIcon != null) {
                    TimelineUtils.updateArrowIcon(arrowIcon, receiver17.data?.expanded == true)
                }
                // Without data, the content is collapsed, and the arrow above was drawn closed.
                receiver17.setContentExpanded(receiver17.data?.expanded ?: false)
                receiver17.refreshState(true)
                return
            }
            17 -> {
                // Kind 17 removes the payload view from the dropdown container and then calls
                // updateState so the dropdown reflects the removal.
                val receiver18 = this.target as DropdownSnippetView
                val view2 = this.payload as View?
                receiver18.container?.removeView(view2)
                receiver18.updateState()
                return
            }
            18 -> {
                // Kind 18 forwards the bottom button's click action to the snippet interaction.
                val receiver19 = this.target as ImageTextSnippetType63View
                val trackableButton = this.payload as ButtonData
                receiver19.interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(trackableButton.clickAction)
                return
            }
            19 -> {
                // Kind 19 toggles the expanded state of the middle container of a multi-line text
                // snippet.
                val receiver20 = this.target as MultiLineTextSnippetDataType6
                val multiLineTextSnippetType6 = this.payload as MultiLineTextSnippetType6
                val expanded = receiver20.getMidContainer()?.isExpanded
                if (expanded != null) {
                    val nullableBooleanToInt = expanded.toInt()
                    val midContainer = receiver20.getMidContainer()
                    // The state is turned into an int and flipped: 0 becomes 1, and any other
                    // value becomes 0. For example, 1 becomes 0. A null state is left unchanged.
                    midContainer?.isExpanded = when (nullableBooleanToInt) {
                        0 -> 1
                        else -> 0
                    }
                }
                // The view is refreshed even when no state changed.
                multiLineTextSnippetType6.refreshView(receiver20, true)
                return
            }
            20 -> {
                // Kind 20 tracks the card's bottom container, not the payload item, and then
                // reports the payload item to the interaction.
                val v2RestaurantCardType4 = this.target as ZV2RestaurantCardType4
                val trackableItem = this.payload as ActionItemData
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    it.trackClick(v2RestaurantCardType4.cardData?.bottomContainer)
                }
                v2RestaurantCardType4.interaction?.onBottomContainerClicked(trackableItem)
                return
            }
            21 -> {
                // Kind 21 handles a snackbar tag. A null tag gives a null click action to
                // onTagClicked.
                val snackbarType1 = this.target as SnackbarSnippetType1View
                val tagData = this.payload as TagData?
                snackbarType1.interaction?.onTagClicked(tagData?.clickAction)
                return
            }
            22 -> {
                val receiver21 = this.target as TimelineSnippetType1View
                val timelineItem = this.payload as TimelineItem
                val timelineInteractionListener = receiver21.interaction
                // The safe cast means a timeline item that is not ButtonData reaches the listener
                // as null.
                timelineInteractionListener?.onTimelineContainerButtonClicked(timelineItem.item as? ButtonData)
                return
            }
            else -> {
                // Every kind without its own branch, such as 3 or 23, ends up here. These kinds
                // must therefore carry a ClickableTextViewHolder and a LinearLayout.
                val receiver22 = this.target as ClickableTextViewHolder
                val linearLayout = this.payload as LinearLayout
                receiver22.interaction?.onTextClicked(linearLayout, receiver22.data)
                return
            }
        }
    }
}
