/*
 * Routes one View click to a handler picked by an integer action type. Three untyped slots carry
 * each screen's host, click payload and extra data, and each branch casts them to the types it
 * expects. The action type given at construction must therefore match the objects passed with it.
 * Nothing changes after construction, and each click runs one branch once.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.gamification.handcricket.gameplay.CenterContainer
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResPageButtonView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable

/**
 * Click listener shared by several screens; [actionType] decides how [host], [clickData] and [extraData] are read.
 */
class GenericBottomSheetActionClickListener(
        val actionType: Int,
        val clickData: Serializable,
        val host: Any,
        val extraData: Any?,
        ) : View.OnClickListener {

    /**
     * Only reorders the typed arguments into the primary constructor, so actionType must still
     * pick a branch whose casts accept a BaseLocationFragment, IconData and ActionItemData.
     */
    constructor(
            host: BaseLocationFragment,
            extraData: IconData,
            clickData: ActionItemData,
            actionType: Int) : this(actionType, clickData, host, extraData)

    override fun onClick(v: View?) {
        // Every branch uses an unchecked as cast, so a mismatched host, clickData or extraData
        // throws ClassCastException on click, not at construction. Any value outside 0 to 4, for
        // example 5, takes the else branch.
        when (actionType) {
            TYPE_CTA -> {
                val sheet = host as GenericBottomSheet
                val data = clickData as ActionItemData
                val buttonData = extraData as ButtonData
                // The primary action runs first, then the secondary actions in list order; a null
                // or empty list adds nothing.
                sheet.handleActionItem(data)
                val secondaryClickActions = buttonData.secondaryClickActions
                if (!secondaryClickActions.isNullOrEmpty()) {
                    for (action in secondaryClickActions) {
                        sheet.handleActionItem(action)
                    }
                }
            }
            TYPE_AERO_BAR -> {
                val aeroBarView = host as AeroBarView
                val data = clickData as AeroBarData
                val clickListener = extraData as AeroBarClickListener?
                if (aeroBarView.interactionListener?.consumeClick(data) != true && data.getIsCompleteAeroBarTappable() && clickListener != null) {
                    clickListener.onAeroBarClicked(data)
                    // handled is Unit when an interaction listener exists and null otherwise, so
                    // the Body tap is tracked only when no listener got onBodyClicked; trackClick
                    // fires in both cases.
                    val handled = aeroBarView.interactionListener?.let {
                        it.onBodyClicked(data)
                        Unit
                    }
                    if (handled == null) {
                        AeroBarTrackingHelper.trackTap(data, "Body")
                    }
                    AeroBarTrackingHelper.trackClick(data)
                }
            }
            TYPE_BASE_LOCATION -> {
                val fragment = host as BaseLocationFragment
                val data = clickData as ActionItemData
                val iconData = extraData as IconData
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(iconData)
                fragment.processClickAction(data)
            }
            TYPE_GAME_BUTTON -> {
                val fragment = host as HCGamePlayFragment
                val data = clickData as GameButtonDataType1
                val centerContainer = extraData as CenterContainer
                fragment.handleClickAction(data.clickAction)
                // Only a click on the currently enabled bottom button, compared by equality,
                // disables the container, refreshes it, posts the rematch bottom container if
                // present and hides the button view.
                if (centerContainer.bottomButtonContainer != null && data == centerContainer.bottomButtonContainer?.enabledButton) {
                    centerContainer.bottomButtonContainer?.disabled = true
                    fragment.updateCenterContainer(centerContainer)
                    fragment.viewModel?.let { viewModel ->
                        viewModel.gameState.rematchConfig?.bottomContainer?.let {
                            // postValue delivers to observers later on the main thread, not inside
                            // this click.
                            viewModel.bottomContainerLiveData.postValue(it)
                        }
                    }
                    fragment.bottomButtonView?.visibility = View.GONE
                }
            }
            TYPE_LOCATION_FRAGMENT -> {
                val data = clickData as ActionItemData
                val iconData = extraData as IconData
                LocationFragment.onIconClicked(host as LocationFragment, iconData, data)
            }
            else -> {
                val buttonView = host as ResPageButtonView
                val data = clickData as ActionItemData
                val buttonData = extraData as ButtonData
                // Each call is skipped on its own when its receiver is null.
                buttonView.clickListener?.onActionItemClicked(data, false)
                val trackingProvider = AtomicLibInit.provider?.getTrackingProvider()
                trackingProvider?.trackClick(buttonData)
            }
        }
    }

    companion object {
        /**
         * Values 0 to 4 select the named branches; the else branch has no constant.
         */
        private val TYPE_CTA = 0
        private val TYPE_AERO_BAR = 1
        private val TYPE_BASE_LOCATION = 2
        private val TYPE_GAME_BUTTON = 3
        private val TYPE_LOCATION_FRAGMENT = 4
    }
}
