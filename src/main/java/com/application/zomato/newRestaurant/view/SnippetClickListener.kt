/*
 * Dispatches a click to one of many unrelated screens, chosen by an integer code. Each branch of
 * onClick casts target and payload to the types that code expects, then forwards the click to a
 * tracker, an interaction callback, a view model or a click-action helper. Each instance holds
 * only its three constructor values, which never change after creation. A code paired with the
 * wrong argument types is not caught when the listener is built, and the cast fails with a
 * ClassCastException only when the view is clicked. The secondary constructor takes the code last
 * and swaps the other two arguments.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedReviewViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.ZBlockRatingView
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetDataType68
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetActionInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.android.zcommons.utils.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TypePillSnippet
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterItem
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterView
import kotlin.jvm.functions.Function0

/**
 * Shared click listener: [kind] selects the handler, [target] and [payload] are the values it works on.
 */
class SnippetClickListener(val kind: Int, val target: Any?, val payload: Any?)
    : View.OnClickListener {
    /**
     * Codes 0 through 18 each have their own branch. Any other code, negatives included, falls to
     * the else branch, which expects a no-argument function and a View.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Code 0 is the menu offer button: it sends a tracking event, then hands the
                // action item to the menu fragment.
                val actionItemData = target as ActionItemData
                val activity = payload as ResMenuCartActivity

                val offerList =
                    (actionItemData.actionData as? OffersBottomSheetData)?.offerIdList
                // An action that is missing or is not offers data counts as zero offers. For
                // example, three offer ids give offerCount "3" and isEmpty "false", while a null
                // list gives "0" and "true".
                val offersCount = offerList?.size ?: 0
                // If initModel2 or its resId is null, the nullable toString yields the text "null"
                // rather than throwing.
                val resId = activity.initModel2?.resId.toString()
                val offersCountStr = offersCount.toString()
                val isNoOffers = (offersCount == 0).toString()

                val event = TableEventTracker.GoldPlanTrackingEvent()
                event.eventName = "O2MenuOfferButtonTapped"
                event.resId = resId
                event.offerCount = offersCountStr
                event.isEmpty = isNoOffers
                event.source = "header"
                Jumbo.trackEvent(event.build())

                activity.menuFragment.handleActionItem(actionItemData)
            }

            1 -> {
                // Code 1 uses the snippet only for its position, and a null listener turns the
                // click into a no-op.
                val listener = target as TypePillSnippet.TypePillListener?
                val snippet = payload as TypePillSnippet
                listener?.onTypePillClicked(snippet.position)
            }

            2 -> {
                val cartItemViewHolder5 = target as CartItemViewHolder5
                val cartOrderItemData = payload as CartOrderItemData
                // Code 2 starts customization editing for this cart item at the holder's position,
                // and does nothing when the holder has no interaction.
                cartItemViewHolder5.interaction?.onClickEditCustomizations(
                    cartOrderItemData.orderItem,
                    cartItemViewHolder5.itemPosition,
                    false
                )
            }

            3 -> {
                val viewHolder = target as OrderHistoryViewHolder
                val orderItemCardData = payload as OrderItemCardData
                // Code 3 reads the adapter position at click time, so it reflects the holder's
                // current place in the list rather than where it was bound.
                viewHolder.clickListener?.onOrderItemClicked(
                    orderItemCardData.tabId,
                    viewHolder.adapterPosition
                )
            }

            4 -> {
                val fragment = target as GiftCardLandingPageFragment
                val purchaseFlowView = payload as ZButtonFontWithBadgeCountData
                // Code 4 uses the fragment's activity only while the fragment is attached and the
                // activity is neither finishing nor destroyed. Otherwise the click does nothing.
                val context =
                    if (fragment.isAdded) fragment.activity else null
                context
                    ?.takeUnless { it.isFinishing or it.isDestroyed }
                    ?.let { fragContext ->
                        purchaseFlowView.clickAction?.let { clickAction ->
                            ActionClickHelper.handleClickAction(
                                clickAction,
                                fragContext,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                            // The tap is tracked only when a click action was present and has
                            // already been handed to the helper.
                            UiKitTracker.track(purchaseFlowView, "tap", null, null, null)
                        }
                    }
            }

            5 -> {
                val launcher = target as ActivityResultLauncher<Intent>?
                val mediaType = payload as StoragePermissionMediaType
                // Code 5 passes a launcher that may be null straight to the permission helper,
                // along with the requested media type.
                StoragePermissionHelper.request(launcher, mediaType)
            }

            6 -> {
                // Code 6 handles a tap on a chat image bubble.
                val cibv = target as ChatImageBubbleView
                val imageBubbleData = payload as ImageBubbleDataInterface? ?: cibv.data
                // Marks the bubble for download and redraws it before notifying the listener; the
                // listener gets the payload, or the bubble's own data when the payload is null.
                cibv.data?.let {
                    it.shouldDownload = true
                    cibv.bindImage(it)
                }
                imageBubbleData?.let { cibv.interaction?.onImageClicked(it) }
            }

            7 -> {
                val rateView = target as FeedbackRateView
                val item = payload as FeedbackRateItem
                // Code 7 plays a short press animation on the clicked view with fixed values, then
                // shows the chosen rating item.
                ViewAnimationHelper(null).animate(view, 0.85f, 0.1f, 0.05f)
                rateView.showItem(item)
            }

            8 -> {
                val fragment = target as ResPageV2Fragment
                val topContainer = payload as TopContainer
                // Code 8 resolves the click action of the top container's info section through the
                // fragment's static handler. It passes the fragment's activity, which is null when
                // the fragment is detached.
                ResPageV2Fragment.handleClickAction(
                    fragment,
                    topContainer.infoContainer.clickAction,
                    fragment.activity
                )
            }

            9 -> {
                // Code 9 finds the action item in target and the fragment in payload, which is the
                // order the secondary constructor produces. The same attached-and-alive activity
                // check as code 4 guards the dispatch.
                val fragment = payload as DiningSearchV14Fragment
                val actionItem = target as ActionItemData

                val context =
                    if (fragment.isAdded) fragment.activity else null
                context
                    ?.takeUnless { it.isFinishing or it.isDestroyed }
                    ?.let { fragContext ->
                        DiningClickActionHandler.handleClickAction(
                            actionItem,
                            fragContext,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
            }
            10 -> {
                val item = target as IconData
                val fragment = payload as ZPayDiningStatusFragment

                // Code 10 tracks the icon only when a tracking provider is configured. It then
                // lets the fragment's view model handle the click action, and a null view model
                // skips that step.
                AtomicLibInit.provider?.trackingProvider?.let { trackingProvider ->
                    trackingProvider.track(item)
                }
                fragment.viewModel?.handleClickAction(item.clickAction, null)
            }

            11 -> {
                // Code 11 handles the click action even when the image data is null, passing a
                // null action in that case. It enables haptic feedback on the view right before
                // performing it, so view must not be null here.
                val fragment = target as HCGamePlayFragment
                val imageData = payload as ImageData?

                fragment.handleClickAction(imageData?.clickAction)

                view!!.isHapticFeedbackEnabled = true
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }

            12 -> {
                // Code 12 forwards the action item to the rating holder's interaction, which is
                // called without a null check.
                val viewHolder = payload as RatingViewHolder
                val data = target as ActionItemData

                viewHolder.interaction.onRatingInfoClicked(data)
            }

            13 -> {
                // Code 13 tracks the button if a provider exists, then opens its click action
                // through the app router from the review activity.
                val data = target as ButtonData
                val activity = payload as ReviewActivity

                AtomicLibInit.provider?.trackingProvider?.let { trackingProvider ->
                    trackingProvider.track(data)
                }

                RestaurantKitInitialiser.appRouter.openClickAction(
                    activity,
                    data.clickAction,
                    null
                )
            }

            14 -> {
                // Code 14 sends the user id from the holder's bound view model, or null when no
                // model or data is bound.
                val viewHolder = payload as FeedReviewViewHolder
                val data = target as ActionItemData

                viewHolder.interaction?.onFeedSnippetType3PersonDetailsClicked(
                    data,
                    viewHolder.viewModel?.data?.userId)
            }

            15 -> {
                // Code 15 casts the interaction to a non-null type, so a null payload fails at
                // click time.
                val interaction = payload as ZBlockRatingView.ZBlockRatingViewInteraction
                val data = target as ActionItemData

                interaction.onActionClick(data)
            }

            16 -> {
                // Code 16 notifies the listener with the payload data, but tracks the snippet's
                // currently bound data instead.
                val v2ImageText = target as V2ImageTextSnippetType68
                val data = payload as V2ImageTextSnippetDataType68

                v2ImageText.listener?.v2ImageTextSnippetType68Clicked(data)

                AtomicLibInit.provider?.trackingProvider?.let { trackingProvider ->
                    trackingProvider.track(v2ImageText.data)
                }
            }

            17 -> {
                // Code 17 delivers the button's click action only to interactions that implement
                // SnippetActionInteraction. Any other interaction type ignores the click.
                val holder = target as ZResCardBaseHelper.ResCardViewHolder
                val buttonData = payload as ButtonData

                val interaction = holder.interaction
                if (interaction is SnippetActionInteraction) {
                    interaction.onActionItem1Clicked(buttonData.clickAction)
                }
            }

            18 -> {
                // Code 18 does nothing when the footer listener is null.
                val listener = target as SectionFooterView.SectionFooterListener?
                val item = payload as SectionFooterItem
                listener?.onSectionFooterClicked(item)
            }

            else -> {
                // The fallback runs the change-payment function first and then hides the payment
                // failure view. The function's return value is ignored.
                val changePaymentLambda = target as Function0<*>
                val paymentFailureView = payload as View
                changePaymentLambda.invoke()
                paymentFailureView.visibility = View.GONE
            }
        }
    }

    /**
     * This constructor takes the code last and swaps the other two arguments. For example,
     * (fragment, actionItem, 9) stores actionItem as target and fragment as payload, which is what
     * the code 9, 12, 14 and 15 branches expect.
     */
    constructor(target: Any?, payload: ActionItemData?, kind: Int) : this(kind, payload, target)
}
