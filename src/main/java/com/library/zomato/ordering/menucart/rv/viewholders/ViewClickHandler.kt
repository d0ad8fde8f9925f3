/*
 * One click listener serves several snippet views and picks its behaviour from kind, reading host,
 * holder and payload as the types that kind expects. Each branch casts its three values and calls
 * the matching view's or holder's callback. It also sends click tracking through the atomic
 * library's tracking provider when one is set. Kinds 0 to 4 have their own branches, and every
 * other value falls to the restaurant card branch. Callers must pass values that match the kind,
 * because a wrong type, or a null where a non-null cast is used, makes the click throw.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarListener
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4

/**
 * These three values have no fixed meaning of their own; each when branch below decides what they
 * are.
 */
class ViewClickHandler(
    val host: Any?,
    val kind: Int,
    val holder: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 is a cart item card tap. Nothing is reported when the menu item data is
                // null, but the adapter and order item casts still run.
                val data = host as MenuItemData?
                val holder = holder as CartItemAdapter
                val item = payload as OrderItem
                data?.let { holder.interaction.onIndividualItemCardTapped(it, item) }
            }
            1 -> {
                val view = host as AeroBarView
                val listener = holder as AeroBarListener?
                val data = payload as AeroBarData

                // Kind 1: while the aero bar's interaction reports this source tag as showing, the
                // click is ignored, with no callback and no tracking.
                if (view.interaction?.isShowing(view.sourceTag) == true) {
                    return
                }

                // Without a listener the click is dropped entirely, including both tracking calls.
                if (listener != null) {
                    listener.onItemClicked(data)
                    // A null or empty id, and any id other than SAVED_CART, is tracked with the
                    // rightContainer label.
                    if (data.id.isNullOrEmpty()) {
                        AeroBarTrackingHelper.trackButtonClick(data, "rightContainer")
                    } else {
                        // The match ignores case, so an id of saved_cart also takes this path.
                        if (data.id.equals("SAVED_CART", true)) {
                            val nitro = view.interaction?.also { it.onSavedCartClicked(data) }
                            // cta2 is tracked only when the view has no interaction. When it has
                            // one, onSavedCartClicked is called and no button click is tracked.
                            nitro ?: AeroBarTrackingHelper.trackButtonClick(data, "cta2")
                        } else {
                            AeroBarTrackingHelper.trackButtonClick(data, "rightContainer")
                        }
                    }
                    // The aero bar click itself is tracked for every id once the listener has been
                    // notified.
                    AeroBarTrackingHelper.trackAeroBarClick(data)
                }
            }
            2 -> {
                val view = host as CrystalSnippetType2View
                val data = holder as CrystalSnippetDataType2
                val trackingData = payload as ButtonData

                // Kind 2: the snippet callback runs before tracking. Tracking is skipped when the
                // button data disables it or when no tracking provider is set.
                view.interaction?.onSnippetClicked(data)
                if (!trackingData.disableClickTracking()) {
                    AtomicLibInit.provider?.trackingProvider?.let {
                        TrackingProvider.TrackingHelper.track(it, trackingData, null, 14)
                    }
                }
            }
            3 -> {
                val view = host as CartDeliveryInstructionView
                val data = holder as CartDeliveryInstructionData?
                val button = payload as ButtonData

                // Kind 3: the listener gets the instruction data, which may be null, together with
                // the button's click action. The view is then reset before tracking.
                view.listener?.onInstructionSelected(data, button.clickAction)

                view.reset()
                // Now click tracking
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.trackingProvider?.let {
                        TrackingProvider.TrackingHelper.track(it, button, null, 14)
                    }
                }
            }
            4 -> {
                val data = host as RightContainerData
                val viewHolder = holder as MultilineTextSnippetType4
                val textContainer = payload as LinearLayout

                // Kind 4 toggles between masked and unmasked. The comparison is case-sensitive, so
                // any currentState other than the masked type, null included, takes the masking
                // branch. Each branch tracks the button data of the state being left, then
                // switches the text and the button. A masked row becomes unmasked on one tap and
                // masked again on the next.
                if (data.currentState.equals(viewHolder.maskedStateType, ignoreCase = false)) {
                    // unmask it, that is change the currentState to Unmasked state
                    AtomicLibInit.provider?.let { AppProvider ->
                        AppProvider.trackingProvider?.let { tp ->
                            TrackingProvider.TrackingHelper.track(
                                tp,
                                data.maskedState?.buttonData,
                                null,
                                14,
                            )
                        }
                    }

                    (textContainer.getChildAt(0) as? ZTextView)?.let {
                        // Only the container's first child is updated, and only if it is a
                        // ZTextView. The clicked view gets the new button data only if it is a
                        // ZButton.
                        AtomicViewUtils.setTextData(
                            it,
                            ZTextData.create(22, data.unMaskedState?.titleData),
                        )
                    }

                    (view as? ZButton)?.setButtonData(data.unMaskedState?.buttonData, R.dimen.dimen_0)

                    // The new state is recorded last, so the next tap takes the opposite branch.
                    data.currentState = viewHolder.unMaskedStateType
                } else {
                    // mask it, that is change the currentState to Masked State
                    AtomicLibInit.provider?.let { AppProvider ->
                        AppProvider.trackingProvider?.let { tp ->
                            TrackingProvider.TrackingHelper.track(
                                tp,
                                data.unMaskedState?.buttonData,
                                null,
                                14,
                            )
                        }
                    }

                    (textContainer.getChildAt(0) as? ZTextView)?.let {
                        AtomicViewUtils.setTextData(
                            it,
                            ZTextData.create(22, data.maskedState?.titleData),
                        )
                    }

                    (view as? ZButton)?.setButtonData(data.maskedState?.buttonData, R.dimen.dimen_0)

                    data.currentState = viewHolder.maskedStateType
                }
            }
            else -> {
                // Any other kind is a restaurant card's right block. The card's rightBlock data is
                // tracked before the holder's listener receives the action.
                val data = host as V2RestaurantCardDataType4
                val holder = holder as ZV2RestaurantCardType4
                val actionData = payload as ActionItemData

                AtomicLibInit.provider?.let { AppProvider ->
                    AppProvider.trackingProvider?.let { tp ->
                        TrackingProvider.TrackingHelper.track(
                            tp,
                            data.rightBlock,
                            null,
                            14,
                        )
                    }
                }

                holder.listener?.onRightBlockClicked(actionData)
            }
        }
    }
}
