/*
 * Routes clicks from many screens through one `View.OnClickListener` type, choosing the behaviour
 * from an integer case id fixed at construction. Each branch of `onClick` casts the two captured
 * objects to the types that branch expects and forwards the click to a view holder's interaction,
 * a fragment, a view model or a deeplink. The caller must pair each case id with arguments of the
 * matching types in the matching order, because a mismatch surfaces as a `ClassCastException` only
 * when the view is clicked. Any id outside 0 to 13 runs the final branch.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutBillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.menucart.helpers.MenuTrackingHelper
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.views.LocationHeaderView
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData

/**
 * Shared click listener; [caseId] selects which pair of captured objects handles the click.
 */
class OnClickDispatcher(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : View.OnClickListener {

    /**
     * Fixes the case id to 7 and swaps the parameter order, so `firstArg` holds the action data
     * and `secondArg` holds the fragment, which is the order branch 7 casts them in.
     */
    constructor(fragment: DiningSearchV14Fragment, clickAction: ActionItemData) : this(7, clickAction, fragment)

    /**
     * Reads `firstArg` and `secondArg` afresh on every click, so one listener instance may fire
     * any number of times.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val actionItemData = firstArg as ActionItemData
                val nextScreenFragment = secondArg as RefundGoldFeedbackActivity
                // The action item is resolved against `secondArg`, which is cast to
                // `RefundGoldFeedbackActivity`, using the action-item-resolver flow type.
                ActionClickHelper.handleActionItem(
                    actionItemData,
                    nextScreenFragment,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            1 -> {
                val viewHolder = firstArg as CheckoutBillItemViewHolder
                val snippetData = secondArg as ZDineCheckoutBillItemType1Data
                val interaction = viewHolder.interaction
                // With no interaction attached, the click is dropped silently; otherwise the
                // button-two click action and the whole snippet data go to the interaction, even
                // when `buttonTwoData` is null.
                if (interaction != null) {
                    interaction.onButtonTwoClicked(snippetData.buttonTwoData?.clickAction, snippetData)
                }
            }
            2 -> {
                val viewHolder = firstArg as CartItemViewHolder5
                val data = secondArg as ImageData
                // Only the image data is forwarded; the call is skipped when the view holder has
                // no interaction.
                viewHolder.interaction?.onImageInstructionClicked(data)
            }
            3 -> {
                val data = firstArg as ShowSimilarResMenuConfig
                val fragment = secondArg as MenuFragment

                val clickAction = data.buttonClickAction
                if (clickAction != null) {
                    fragment.handleActionItem(clickAction)
                }

                // Runs whether or not a click action was present, so the FAB text is hidden on
                // every click of this button.
                MenuFragment.hideFab3TextOut(fragment)

                val resId = fragment.viewModel?.getMenuRepository()?.resId

                val view4 = fragment.getFabButtonContainer()
                val textView = view4?.findViewById<ZTextView>(R.id.fab3_text_view)
                // Treated as collapsed only when the text view exists and is not visible. For
                // example, a `GONE` text view gives "Collapsed", while a missing view or a
                // `VISIBLE` one gives "Expanded". `resId` may be null when there is no view model
                // or repository.
                val isFabTextCollapsed = textView != null && textView.visibility != View.VISIBLE
                MenuTrackingHelper.trackShowSimilarResButtonClicked(resId, if (isFabTextCollapsed) "Collapsed" else "Expanded")
                // Disables the fragment's timer flag and cancels the running timer, then clears
                // the shared bottom-padding block on `MenuTabFragment`, which is a static flag and
                // therefore not limited to this fragment.
                fragment.timerEnabled = false
                fragment.cancelTimer()
                MenuTabFragment.forceBlockBottomPadding = false
            }
            4 -> {
                val adapter = firstArg as OrderHistoryAdapter
                val holder = secondArg as OrderHistoryViewHolder
                // The item is looked up by the holder's current adapter position at click time,
                // not its bind-time position; a null item or a missing adapter listener ends the
                // click without effect.
                val data2 = adapter.getItem(holder.adapterPosition)
                if (data2 != null) {
                    val listener = adapter.listener
                    if (listener != null) {
                        val adapterPosition = holder.adapterPosition
                        data2.ratingNowSnippetData?.button
                        listener.onOrderItemClicked(adapterPosition, data2)
                    }
                }
            }
            5 -> {
                val activeOrderTable = firstArg as ActiveOrderTable

                val wrapper = secondArg as BackUpActiveOrderDBWrapper

                // An order with data opens its order deeplink built from `orderId`; one without
                // data opens the delivery support chat for the same `orderId`. Both paths log an
                // error-page click whose last two fields are empty.
                if (activeOrderTable.data != null) {
                    val communicator = ZCommonsInit.communicator

                    // Uses the application context from the wrapper, so no activity is required to
                    // launch the deeplink.
                    val applicationContext = wrapper.context.applicationContext
                    communicator.openDeeplink(applicationContext, "zomato://t/" + activeOrderTable.orderId)
                    AeroBarTrackingHelper.trackErrorPageClick("order_clicked_from_error_page", activeOrderTable.orderId, "", "")
                } else {
                    val communicator2 = ZCommonsInit.communicator

                    val applicationContext2 = wrapper.context.applicationContext
                    communicator2.openDeeplink(applicationContext2, "zomato://chat?service_type=delivery&tab_id=" + activeOrderTable.orderId)
                    AeroBarTrackingHelper.trackErrorPageClick(
                        "support_clicked_from_error_page",
                        activeOrderTable.orderId,
                        "",
                        ""
                    )
                }
            }
            6 -> {
                val tooltipCallback = firstArg as NitroTooltip.TooltipCallback?

                val helper = secondArg as NitroTooltipHelper

                // A null callback skips both the callback and the dismissal, so the tooltip stays
                // shown; with a callback, the tooltip is dismissed after the callback runs.
                if (tooltipCallback != null) {
                    tooltipCallback.onTooltipClicked()
                    val presenter = helper.tooltip
                    if (presenter != null) {
                        presenter.dismiss()
                    }
                }
            }
            7 -> {
                val data = firstArg as ActionItemData
                val fragment = secondArg as DiningSearchV14Fragment

                // A fragment that is not attached is treated like no fragment at all, and the
                // click is ignored.
                val fragment2: Fragment? = if (fragment.isAdded) fragment else null

                if (fragment2 != null) {
                    val activity = fragment2.activity
                    // The action runs only while the host activity is neither finishing nor
                    // destroyed, so late clicks during teardown do nothing.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        DiningClickActionHandler.handleClickAction(
                            data,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            8 -> {
                val clickAction = firstArg as ZPayDiningStatusFragment

                val container = secondArg as ZPayDiningStatusPageBottomContainer?

                val interaction = clickAction.viewModel
                // The view model is read twice, and the two calls are independent. The bottom
                // button is reported first, then its click action is handled with a null second
                // argument. If `container` is null, both calls still run and receive null.
                if (interaction != null) {
                    interaction.onBottomButtonClicked(container?.button)
                }

                val interaction2 = clickAction.viewModel
                if (interaction2 != null) {
                    val actionItemData = container?.button?.clickAction
                    interaction2.handleClickAction(actionItemData, null)
                }
            }
            9 -> {
                val clickAction = firstArg as HCGamePlayFragment

                val actionItem = secondArg as ImageData?

                clickAction.handleClickAction(actionItem?.clickAction)

                // Haptic feedback is enabled on the clicked view and then triggered after the
                // fragment has handled the action, including when `actionItem` is null.
                view.setHapticFeedbackEnabled(true)
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            10 -> {
                val locationHeaderView = firstArg as LocationHeaderView

                val data = secondArg as ButtonData?

                val interaction = locationHeaderView.interaction

                if (interaction != null) {
                    // Forwards the button data as-is, which may be null; nothing happens when the
                    // header has no interaction.
                    interaction.onChangeButtonClicked(data)
                }
            }
            11 -> {
                val clickAction = firstArg as RatingViewHolder

                // Requires `secondArg` to be a non-null `String`; a null or any other type throws
                // here.
                clickAction.listener.onPostClicked(secondArg as String)
            }
            12 -> {
                val listener = firstArg as View.OnClickListener?

                val clickAction = secondArg as VSearchBar

                if (listener != null) {
                    // Re-dispatches the click to the wrapped listener using the search bar's
                    // container view instead of the view that was actually clicked.
                    listener.onClick(clickAction.searchContainer)
                }
            }
            13 -> {
                val clickAction = firstArg as ZV2ResCardType13
                val gradientData = secondArg as ImageTitleWithGradientData?
                val rightImageClickListener = clickAction.interaction
                // The right-button callback receives the gradient data's click action, or null
                // when that data is absent; it is skipped if the card has no interaction.
                if (rightImageClickListener != null) {
                    val actionItemData = gradientData?.clickAction
                    rightImageClickListener.onZV2ResType13RightButtonClicked(actionItemData)
                }
            }
            else -> {
                // Reached for any case id other than 0 to 13, including negative ones. The cast
                // checks only that `firstArg` is a zero-argument function; its result is ignored.
                val retryPaymentLambda = firstArg as () -> Any?
                val paymentFailureView = secondArg as View
                retryPaymentLambda.invoke()
                // The view is hidden only after the lambda returns, so if the lambda throws, the
                // view stays visible.
                paymentFailureView.visibility = View.GONE
            }
        }
    }
}
