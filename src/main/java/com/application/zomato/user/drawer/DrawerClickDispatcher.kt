/*
 * Routes one view click to one of eighteen handlers chosen by `kind`. Each handler casts the
 * captured `target` and `argument` to the types it expects, then forwards to a listener, fragment,
 * view holder or tracker. Kinds 0 to 16 have their own branches, and every other value, negative
 * ones included, takes the wallet branch. The three constructor values are the only state, fixed
 * when the listener is built, so nothing carries over between clicks. Callers must pair each
 * `kind` with objects of the matching types, because each `as` cast throws on a mismatched or null
 * value.
 */
package com.application.zomato.user.drawer

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout

import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripSnippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantEventItemRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResEventItemVH
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalType3Holder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextItemViewHolder

import payments.zomato.paymentkit.clickActions.PaymentClickActions
import payments.zomato.wallet.ZWalletCartFragment

// Shared click listener; `kind` selects which captured pair (target, argument) is handled.
class DrawerClickDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {

    /**
     * `view` is read only by kind 10, for haptic feedback; every other branch works purely from
     * the captured pair.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val container = target as TopContainer
                val fragment = argument as DrawerFragment

                // With no click action on the container's right icon, the icon acts as a dismiss
                // button: the banner is hidden and the dismissal is recorded under the two keys.
                // Otherwise the action posted is read again from the view model's current header
                // data, not from `container`, and any null link in that chain posts a null action.
                if (container.rightIcon?.clickAction == null) {
                    fragment.topContainer?.visibility = View.GONE
                    DrawerFragment.recordBannerDismiss(
                        "sidemenu_banner_dismiss_session_id",
                        "sidemenu_banner_user_dismiss_count",
                    )
                } else {
                    fragment.viewModel
                        ?.actionClickEvent
                        ?.postValue(
                            SingleEvent(
                                fragment.viewModel
                                    ?.headerData
                                    ?.value
                                    ?.headerData
                                    ?.topContainer
                                    ?.rightIcon
                                    ?.clickAction,
                            ),
                        )
                }

                // Tracking runs after both branches above, so both a dismiss and a forwarded
                // action are tracked with the same icon.
                val rightIcon = container.rightIcon
                // `AtomicLibInit.provider` may be null; tracking is then skipped silently rather than failing the
                // click.
                val provider = AtomicLibInit.provider
                var tracker: TrackingProvider? = null
                if (provider != null) {
                    tracker = provider.trackingProvider
                }
                tracker?.trackClick(rightIcon)
            }

            1 -> {
                val item = target as ButtonData
                val fragment = argument as ZPLFragment

                // The tap is tracked before any branching, so a click whose action type is neither
                // "auth" nor "api_call_multi_action" is only tracked and does nothing else.
                UiKitTracker.trackClick(item)
                val action = item.getClickAction()
                // For "auth", the action that matters is the `successAction` inside
                // `AuthActionData`; any other action data leaves `nextAction` null.
                if (action?.actionType == "auth") {
                    val data = action.actionData
                    val nextAction =
                        if (data is AuthActionData) data.successAction else null
                    if (ZUtil.isUserLoggedIn()) {
                        // The title is cleared and made unclickable and the loader shown as soon
                        // as the user is logged in, before the success action's type is checked.
                        fragment.titleText?.setText(null)
                        fragment.loadingView?.visibility = View.VISIBLE
                        fragment.titleText?.isClickable = false
                        if (nextAction?.actionType == "api_call_multi_action") {
                            val boundAction = fragment.bindProgressData(nextAction)
                            // `bindProgressData` may return an action whose data is not
                            // `ApiCallActionData`; the safe cast then skips the API call.
                            val btnData = boundAction.actionData as? ApiCallActionData
                            if (btnData != null) {
                                fragment.callApi(btnData)
                            }
                        }
                    } else {
                        // A logged-out user is sent to login with the CUSTOM action, and the title
                        // and loader keep their current state.
                        ZUtil.startLogin(
                            fragment.context,
                            UserLoggedInAction.CUSTOM,
                        )
                    }
                } else if (action?.actionType == "api_call_multi_action") {
                    // Unlike the auth path, here the API call is issued first and the title and
                    // loader switch to the loading state afterwards.
                    val boundAction = fragment.bindProgressData(action)
                    val btnData = boundAction.actionData as? ApiCallActionData
                    if (btnData != null) {
                        fragment.callApi(btnData)
                    }
                    fragment.titleText?.setText(null)
                    fragment.titleText?.isClickable = false
                    fragment.loadingView?.visibility = View.VISIBLE
                }
            }

            2 -> {
                val snippet = target as InstructionListSnippet
                val clickData = argument as ActionItemData

                // A null listener makes the click a no-op.
                snippet.listener?.onInstructionListingBottomButtonClicked(clickData)
            }

            3 -> {
                val data = target as CartPromoStripData
                val snippet = argument as CartPromoStripSnippet

                // Only a header in the "select" state reaches the listener; any other state, or a
                // missing header, ignores the click.
                if (data.promoHeaderData?.state == "select") {
                    snippet.listener?.onCartPromoStripClicked(data)
                }
            }

            4 -> {
                val fragment = target as InstructionsFragment
                val clickedButton = argument as ZUKButton

                // `fragment.view` is null when the fragment has no view hierarchy, such as before
                // its view is created or after it is destroyed, and the keyboard is then left
                // alone.
                val rootView = fragment.view
                if (rootView != null) {
                    KeyboardUtils.hideKeyboard(clickedButton.context, rootView)
                }
            }

            5 -> {
                val holder = target as AddOnsViewHolder
                val data = argument as AddOnsCollapsibleData

                // `adapterPosition` is read at click time, so it can be `RecyclerView.NO_POSITION`
                // (-1) if the holder is no longer bound.
                holder.listener.onAddOnsCollapsibleClicked(holder.adapterPosition, data)
            }

            6 -> {
                val holder = target as MenuItemViewHolder
                val subtitleView = argument as LinearLayout

                // Rebinds the holder's layout with the captured subtitle view; nothing is tracked
                // here.
                holder.bindLayout(subtitleView)
            }

            7 -> {
                val buttonData = target as ButtonData
                val holder = argument as CartItemViewHolder2

                // The tap is tracked with `buttonData`, but the action forwarded is read from the
                // holder's current `onTimeOrFreeData`, and a null is passed through whenever any
                // link is missing.
                UiKitTracker.trackTap(buttonData, "tap")

                val clickAction = holder.onTimeOrFreeData
                    ?.subtitleData
                    ?.suffixButton
                    ?.clickAction

                holder.listener.onSubtitleActionClicked(clickAction)
            }

            8 -> {
                val fragment = target as BaseCartFragment
                val header = argument as CartResHeader

                // A header without a bottom button hands a null action to `resolveAction`.
                fragment.resolveAction(header.bottomButton?.clickAction)
            }

            9 -> {
                val renderer = target as PromoViewRenderer
                val promo = argument as PromoVHData

                // The click re-runs the renderer's bind with the captured promo.
                renderer.bindPromo(promo)
            }

            10 -> {
                val fragment = target as ZStoryFragmentType4
                val moreData = argument as ZStoryType4Data

                // Flag value 2 is `HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING`, so the
                // feedback is requested even when haptics are off system-wide.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 2)
                val provider = AtomicLibInit.provider
                var tracker: TrackingProvider? = null
                if (provider != null) {
                    tracker = provider.trackingProvider
                }
                // The tracked icon comes from `fragment.storyData`, while the action handled below
                // comes from the captured `moreData`; the two may differ.
                tracker?.trackClick(fragment.storyData?.rightIconsContainer?.moreIcon)

                // The action is handled only while the fragment is attached and its activity is
                // neither finishing nor destroyed; otherwise it is dropped.
                if (fragment.isAdded) {
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            AtomicLibInit.provider
                                ?.handleAction(
                                    activity,
                                    moreData.rightIconsContainer?.moreIcon?.clickAction,
                                )
                        }
                    }
                }

                // Playback stops and the animator pauses whether or not the action above ran.
                fragment.videoViewModel?.stopPlayback()
                fragment.animator?.pause()
            }

            11 -> {
                val inputLayout = target as TagInputLayout
                val tagItem = argument as ReviewTagItemData

                // With no listener the tag click is ignored.
                inputLayout.listener?.onTagClicked(tagItem)
            }

            12 -> {
                val data = target as RestaurantEventItemRendererData
                val holder = argument as ResEventItemVH

                // Only `DeeplinkActionData` with a non-null `url` reaches the listener; any other
                // action type is silently ignored.
                val urlAction = data.restaurantEventItemData
                    ?.clickAction
                    ?.actionData
                    ?.let { it as? DeeplinkActionData }
                val url = urlAction?.url
                if (url != null) {
                    holder.listener?.onUrlClicked(url)
                }
            }

            13 -> {
                val footerView = target as KeyboardFooterView
                val footerData = argument as KeyboardFooterData

                // `button2Data` is forwarded as is, even when null.
                footerView.listener?.onButton2Clicked(footerData.button2Data)
            }

            14 -> {
                val snippet = target as CrystalSnippetType1
                val data = argument as CrystalSnippetDataType1

                // Here the listener runs first and tracking second, and tracking is skipped when
                // the data disables it.
                snippet.listener?.onCrystalSnippet1Clicked(data)
                if (!data.disableClickTracking()) {
                    val provider = AtomicLibInit.provider
                    var tracker: TrackingProvider? = null
                    if (provider != null) {
                        tracker = provider.trackingProvider
                    }
                    tracker?.trackClick(data)
                }
            }

            15 -> {
                val data = target as CrystalSnippetDataType3
                val holder = argument as CrystalType3Holder

                // In this case tracking comes before the listener call, the reverse of kind 14,
                // and it is gated on the bottom button's own flag, not on `data`.
                if (!data.bottomButton.disableClickTracking()) {
                    val provider = AtomicLibInit.provider
                    var tracker: TrackingProvider? = null
                    if (provider != null) {
                        tracker = provider.trackingProvider
                    }
                    tracker?.trackClick(data.bottomButton)
                }
                holder.listener?.onBottomButtonClicked(data.bottomButton.clickAction, data)
            }

            16 -> {
                val holder = target as TextItemViewHolder
                val textView = argument as ZTextView

                // `textData` is read from the holder when the click happens, so it reflects
                // whatever item the holder is bound to at that moment.
                holder.listener?.onTextClicked(textView, holder.textData)
            }

            else -> {
                // Reached for any `kind` outside 0 to 16.
                val fragment = target as ZWalletCartFragment
                val data = argument as ActionItemData

                // Same lifecycle guard as kind 10: the payment click is handled only for an
                // attached fragment whose activity is still alive.
                if (fragment.isAdded) {
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            PaymentClickActions.handleClick(
                                activity,
                                data,
                                fragment.paymentSource,
                            )
                        }
                    }
                }
            }
        }
    }
}
