/*
 * Routes a click to one of ten handlers chosen by the integer clickType. Each handler casts target
 * and payload to the types its branch expects and passes the click to that object's own handling
 * method. Codes 0 to 8 each have a fixed pair of types, and any other code falls through to the
 * single tag item branch. A target or payload of the wrong type makes the cast throw a
 * ClassCastException, so callers must pair each code with matching objects.
 */
package com.application.zomato.tabbed.home

import android.view.HapticFeedbackConstants
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ViewAnimationUtils
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.BottomContainer
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagItemViewHolder

class TypedClickListener(
    val clickType: Int,
    val target: Any,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val activity = target as HomeActivity
                val model = activity.getViewModel()
                val button = payload as ButtonData
                val clickAction = button.clickAction
                // A button without a click action posts nothing to the activity's live data.
                if (clickAction != null) {
                    model.clickActionLiveData.postValue(clickAction)
                }
            }

            1 -> {
                val vh = target as CartBillItemVH
                val item = payload as CartBillItemData
                val dataItem2 = item
                // v is force-unwrapped here, so this branch needs a non-null clicked view.
                vh.interaction?.onTooltipIconClick(dataItem2, v!!)
            }

            2 -> {
                val button = target as NewCartButton
                val data = payload as NewCartButton.NewCartButtonClickListener
                val dataItem3 = data

                // Clicks are ignored entirely while the button's loader is visible, so no logging,
                // tracking or dispatch happens during loading.
                if (button.binding.loader.visibility != View.VISIBLE) {
                    val lastPressTime = button.glowStartTime
                    val currentTime = 0L
                    // A glowStartTime of 0 means no glow is recorded. If a nonzero start time is
                    // still active according to isGlowActive, it is reset to 0 and one GlowTap
                    // event is logged, so a second tap on the same glow logs nothing.
                    if (lastPressTime != currentTime) {
                        val canDispatchEvent = ViewAnimationUtils.isGlowActive(lastPressTime)
                        if (canDispatchEvent) {
                            button.glowStartTime = currentTime
                            val buttonText = button.cartButtonData?.cartButtonCheckoutData?.placeOrderText
                            ViewAnimationUtils.logEvent(
                                "GlowTap",
                                "cart_checkout_button",
                                buttonText,
                                "${ViewAnimationUtils.glowDuration}",
                                "${ViewAnimationUtils.glowCount}"
                            )
                        }
                    }
                    // Tracking and the listener callback run on every click that passes the loader
                    // check, whether or not a glow event was logged.
                    ViewAnimationUtils.trackButtonClick(button.clickTrackingData, "cart_checkout_button")
                    dataItem3.onCartButtonClicked(button.buttonState, button.cartButtonData, button.extraParams)
                }
            }

            3 -> {
                val data = target as PreviousOrderRailRVData
                val item = payload as PreviousOrderRailViewHolder
                val dataItem4 = data

                // The rail redraws using the changed limit because the same holder is rebound to
                // the modified data.
                dataItem4.setMaxLimit(0)
                item.bindData(dataItem4)
            }

            4 -> {
                val holder = target as CartHeaderViewHolder
                val data = payload as CartHeaderData
                val dataItem5 = data

                holder.handleClickAction(dataItem5.clickAction)
            }

            5 -> {
                val searchV14 = target as SearchV14Fragment
                val item = payload as ActionItemData
                val dataItem6 = item
                // The action is resolved only while the fragment is attached and its activity is
                // neither finishing nor destroyed, because resolution needs a live context.
                if (searchV14.isAdded) {
                    val context = searchV14.activity
                    if (context != null && !context.isFinishing && !context.isDestroyed) {
                        ActionClickHelper.resolveActionItem(
                            dataItem6,
                            context,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

            6 -> {
                val fragment = target as MessageFeedbackFragment
                val data = payload as ButtonData

                fragment.handleClickAction(data.clickAction)
            }

            7 -> {
                val fragment = target as CrystalFragmentV2
                val data = payload as HeaderData?

                fragment.handleHeaderClick(data)
            }

            8 -> {
                var fragment = target as ResPageV2Fragment
                val container = payload as BottomContainer
                // v is force-unwrapped, so a null view throws before the action is resolved.
                v!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

                var button = container.button2
                // Both the click action and the tracking data come from button2. If button2 is
                // null, a null click action is passed on, and the null is still handed to the
                // tracking provider when one exists.
                fragment.resolveClickAction(button?.clickAction, fragment.activity)
                val trackingData = container.button2
                val provider = AtomicLibInit.provider
                val tp = provider?.getTrackingProvider()
                if (tp != null) {
                    tp.trackClick(trackingData)
                }
            }

            else -> {
                val data = target as SingleTagItemViewHolder
                val data2 = payload as ActionItemData
                data.interaction?.onSingleTagItemClicked(data2)
            }
        }
    }

}
