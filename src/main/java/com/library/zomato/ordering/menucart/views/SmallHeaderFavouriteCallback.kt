/*
 * Toggles the favourite mark on a small customisation header for a logged-in user, tells the
 * fragment the new state and syncs the favourite button to it; a logged-out user gets the login
 * prompt, and the state stays unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.FavouriteCallback
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.android.utils.CommonLib

class SmallHeaderFavouriteCallback(
    val fragment: BaseMenuCustomizationFragment,
    val headerData: MenuCustomisationSmallHeaderData
) : FavouriteCallback {
    override fun onFavouriteClick() {
        if (CommonLib.isLoggedIn()) {
            val state = headerData.state
            headerData.state =
                if (state == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
            fragment.onFavouriteStateChanged(headerData.state, true)
            // Unlike the large header, no adapter row is re-bound here; the button is synced
            // directly from the new state.
            fragment.syncFavButton(headerData.state, headerData.favButton)
        } else {
            fragment.socialButtonListener.onLoginRequired()
        }
    }

}
