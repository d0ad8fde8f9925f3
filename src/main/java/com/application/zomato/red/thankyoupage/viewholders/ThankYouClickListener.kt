/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The creator picks an
 * integer kind and passes two captured objects, and onClick casts first and second to the types
 * that kind expects before acting. Kinds 0 through 18 each have their own branch, and any other
 * value falls into the card-consent tracking branch. Passing objects of the wrong type for a kind
 * throws ClassCastException when the view is clicked, not when the listener is built. Many
 * branches track the click and then forward to an interaction or listener held by the captured
 * object, and several first check that the host activity is still alive.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.compose.ui.CommunicatorRegistry
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.zfe.ZFEDashboardFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButtonItem
import com.library.zomato.ordering.dine.welcome.view.DineTableCompletionListener
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder4
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.views.ZCheckableStripWithImageV2
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterViewHolder
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.ui.AddressMenuItemClickListener
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.UserAddressesAdapter
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.ui.android.animations.AnimationsHelper
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.ButtonInteractionSnippet
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2Renderer
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.tracking.PaymentTracker

// One shared click listener; kind selects the click target, first and second carry its captured values.
class ThankYouClickListener(val kind: Int, val first: Any?, val second: Any?) :
    View.OnClickListener {
    /**
     * view may be null. Kind 9 uses it as the popup anchor and kind 10 hands it on to the wrapped
     * listener.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kind 0 takes the renderer data first and the gold view holder second. Tracking
                // fires only when the action button also implements TrackableItem.
                val data = first as GoldThankYouContentRenderer.Data
                val this0 = second as GoldThankYouContentViewHolder
                (data.goldThankYouModel.actionButton as? TrackableItem)
                    ?.also { TrackingProvider.TrackingHelper.trackEvent(UiKitTracker.instance, it, "tap") }
                // Nothing opens when the button has no deeplink or the holder was built without an
                // actionHandler.
                data.goldThankYouModel.actionButton?.deeplink?.let {
                    this0.actionHandler?.openDeeplink(it)
                }
            }
            1 -> {
                // takeIf turns a fragment that is not added into null, and the guard below then
                // ignores the click.
                val fragment = (first as ZFEDashboardFragment).takeIf { it.isAdded }
                val data = second as HeaderData?
                val activity = fragment?.activity
                // Resolving an action against a finishing or destroyed activity is skipped, as is
                // a click with no header data.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && data != null) {
                    val buttonList = data.buttonList
                    if (buttonList != null) {
                        (ListUtils2.getOrNull(0, buttonList) as ButtonData?)?.clickAction?.let {
                            resolveActionItem(activity, it)
                        }
                    }
                }
            }
            2 -> {
                // A null data object skips the retry, but the failure view is still hidden.
                val data = first as DineCartPaymentFailureUIData?
                val fragment = second as DineCheckoutCartFragment
                data?.retryPaymentLambda?.invoke()
                fragment.paymentFailureView?.visibility = View.GONE
            }
            3 -> {
                val sheet = first as DineTableSanitizationBottomSheet
                val model = second as DineTableStateButton
                // Kind 3 reads the click action from the sheet's current button data, not from the
                // model passed as second.
                val clickAction = sheet.button.currentData?.clickAction
                val actionData = clickAction?.actionData
                if (clickAction != null && actionData != null) {
                    // For a stateful API action, the button first switches to the success-state
                    // look and then the call is dispatched. When model.states is null, nothing
                    // happens at all, not even the call.
                    if (actionData is ApiActionDataWithState) {
                        if (model.states != null) {
                            // The state is looked up with actionData.successState. If no item
                            // matches, the button keeps its look but the call still goes out.
                            val item = model.states?.get(actionData.successState) as DineTableStateButtonItem?
                            if (item != null) {
                                sheet.updateButton(item.buttonData)
                            }
                            // The completion listener is set before dispatch so that the response
                            // reaches a listener holding the model, the action data and the sheet.
                            actionData.apiData?.completionListener =
                                DineTableCompletionListener(model, actionData, sheet)
                            val activity = sheet.takeIf { it.isAdded }?.activity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                // apiData is wrapped in a new ActionItemData of type "api" so that
                                // the generic click helper can run it.
                                val apiAction = ActionItemData("api", actionData.apiData)
                                ActionClickHelper.handleClickAction(
                                    apiAction,
                                    activity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    } else {
                        // Any other kind of action data is dispatched unchanged, under the same
                        // activity-alive check.
                        val activity = sheet.takeIf { it.isAdded }?.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            ActionClickHelper.handleClickAction(
                                clickAction,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            4 -> {
                val data = first as ButtonData?
                val this0 = second as CartItemViewHolder4
                // When data is null, the click is neither tracked nor forwarded.
                if (data != null) {
                    TrackingProvider.TrackingHelper.trackEvent(UiKitTracker.instance, data, "tap")
                    this0.interaction.handleClickAction(data.clickAction)
                }
            }
            5 -> {
                val this0 = first as ZCheckableStripWithImageV2
                val data = second as ImageData?
                this0.interaction?.onImageClicked(data, null)
            }
            6 -> {
                val data = first as FilterObject.FilterContainer?
                val this0 = second as FilterViewHolder
                // RecyclerView reports position -1 when the holder is no longer bound to an
                // adapter item, and such clicks are ignored.
                if (data != null && this0.adapterPosition != -1) {
                    val listener = this0.listener
                    if (listener != null) {
                        this0.adapterPosition
                        listener.onFilterContainerClicked(data)
                    }
                }
            }
            // Kind 7 forwards the button's action to the interaction first and dismisses the sheet
            // after that.
            7 -> {
                val sheet = first as ActionInputBottomSheetFragmentType1
                val actionableButton = second as ActionableButton
                sheet.interaction?.onActionButtonClicked(actionableButton.action)
                sheet.dismiss()
            }
            8 -> {
                val fragment = first as CrystalFragmentV2
                val data = second as com.zomato.crystal.data.HeaderData?
                fragment.handleHeaderClick(data)
            }
            9 -> {
                val this0 = first as UserAddressViewHolder
                val host = second as UserAddressesAdapter.Host
                // This return leaves onClick entirely when the holder has no bound address item.
                val addressItem = this0.addressItem ?: return
                val activity = host as UserAddressesActivity
                val id = addressItem.address.id
                // The address is matched by id in the activity's list, skipping null entries. If
                // nothing matches, no menu is shown.
                val address = activity.addresses.firstOrNull { it != null && it.id == id } ?: return
                // The popup is anchored to the clicked view and aligned to its end edge.
                val menu = PopupMenu(activity, view, Gravity.END)
                menu.inflate(R.menu.account_page_address_options)
                addressItem.options?.let { options ->
                    val menuItems = menu.menu
                    // Options are added after the static menu resource, each with group 0, order 0
                    // and an item id equal to its index. With two options, for example, the ids
                    // are 0 and 1.
                    for (i in options.indices) {
                        menuItems.add(0, i, 0, (options[i] as ButtonData).text)
                    }
                }
                // The click listener receives the activity's matched address and the holder's
                // item, so a menu choice acts on that pair.
                menu.setOnMenuItemClickListener(AddressMenuItemClickListener(activity, address, addressItem))
                menu.show()
            }
            10 -> {
                val snippet = first as SocialActionSnippet
                val listener = second as ClickableListener
                // A snippet that needs the network ignores the click while offline, and one that
                // does not need it always proceeds.
                if (!snippet.requiresNetwork || NetworkUtils.isNetworkAvailable(snippet.context)) {
                    // A logged-out user gets the login screen with source "ReviewLike". The like
                    // state is not toggled and the listener is not called.
                    if (!CommonLib.isLoggedIn()) {
                        // fails when the communicator was never initialised
                        CommunicatorRegistry.communicator
                        com.application.zomato.app.CommonLib.showLogin(
                            false,
                            AtomicViewUtils.findActivity(snippet.context),
                            "ReviewLike",
                            null
                        )
                    } else {
                        // The liked state flips before the animation plays and before the listener
                        // runs, so the listener fires after the change.
                        snippet.setLiked(!snippet.isLiked, true)
                        AnimationsHelper.getInstance().playLikeAnimation(snippet.likeIcon)
                        listener.onClick(view)
                    }
                }
            }
            11 -> {
                val snippet = first as ButtonInteractionSnippet
                val data = second as ActionItemData
                snippet.interaction?.handleButtonClickInteraction(data)
            }
            12 -> {
                val data = first as TooltipSnippet.TooltipListener?
                val this0 = second as TooltipSnippet
                // With a null tooltip listener, the click does nothing.
                data?.onTooltipSnippetType1Clicked(this0.tooltipData)
            }
            13 -> {
                val this0 = first as CrystalSnippetType1
                val data = second as CrystalSnippetDataType1?
                this0.interaction?.onLeftImageClicked(data)
            }
            14 -> {
                val this0 = first as CrystalSnippetType2View
                val iconData = second as IconData
                this0.interaction?.onCrystalSnippetClicked(
                    iconData.clickAction ?: this0.data?.clickAction
                )
                // Tracking happens after the interaction and is skipped when the icon opts out of
                // click tracking.
                if (!iconData.disableClickTracking()) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        TrackingProvider.TrackingHelper.trackClick(it, iconData)
                    }
                }
            }
            15 -> {
                val data = first as MultiLineTextSnippetDataType6
                val this0 = second as MultiLineTextSnippetType6
                // The end icon click is tracked before the expansion state changes.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(it, data.midContainer?.endIcon)
                }
                val midContainer = data.midContainer
                if (midContainer != null) {
                    val expanded = midContainer.isExpanded
                    if (expanded != null) {
                        // An isExpanded of 0 becomes 1, and any other value, such as 1 or 2,
                        // becomes 0. A null value stays as it is.
                        midContainer.isExpanded = if (expanded.toInt() == 0) 1 else 0
                    }
                }
                // The snippet is redrawn from the updated data even when isExpanded was null and
                // nothing was toggled.
                this0.updateView(data, true)
            }
            16 -> {
                val view = first as ZV2ResCardType12
                val item = second as BottomContainerData
                // Clicks on a card with no bound data are ignored.
                if (view.currentData != null) {
                    view.interaction?.onZV2ResType12BottomContainerClicked(item.clickAction)
                }
            }
            17 -> {
                val data = first as TextSnippetType17Item
                val view = second as TextSnippetType17
                // Tracking runs before the interaction is told about the item.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(it, data)
                }
                view.interaction?.onTextSnippetType17ItemClicked(data)
            }
            18 -> {
                val interactor = first as TextSnippetType2Renderer.Interactor
                val data = second as ActionItemData
                interactor.onTextSnippetType2Clicked(data)
            }
            else -> {
                // Every kind outside 0 to 18 lands here. Because cardId is a Kotlin Ref.ObjectRef,
                // its element is read at click time, so later assignments to it are seen.
                val fragmentReference = first as CardCVVFragment
                val cardId = second as Ref.ObjectRef<*>
                val binding = fragmentReference.binding
                // Consent is reported as "1" when the checkbox is checked and "0" otherwise,
                // together with the card id, which may be null.
                PaymentTracker.trackEvent(
                    "SDKCardConsentTapped",
                    if (binding.consentCheckbox.isChecked) "1" else "0",
                    cardId.element as String?
                )
            }
        }
    }
}
