/*
 * Toggles the favourite mark on a customisation header row for a logged-in user. It then notifies
 * the fragment, updates the favourite button at the row position and re-binds the row in the
 * adapter. A logged-out user gets the login prompt instead, and the state is left as it was.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.FavouriteCallback
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.android.utils.CommonLib

class HeaderFavouriteCallback(
    val fragment: BaseMenuCustomizationFragment,
    val headerData: MenuCustomisationHeaderData,
    val position: Int
) : FavouriteCallback {
    override fun onFavouriteClick() {
        if (CommonLib.isLoggedIn()) {
            val state = headerData.state
            // Any state other than STATE_MARKED flips to STATE_MARKED.
            headerData.state =
                if (state == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
            fragment.onFavouriteStateChanged(headerData.state, true)
            fragment.socialButtonListener.updateFavButton(position, headerData.favButton)
            // headerData was changed in place, so the row must be re-bound to show the new mark.
            fragment.adapter.updateItem(headerData)
        } else {
            fragment.socialButtonListener.onLoginRequired()
        }
    }

}
