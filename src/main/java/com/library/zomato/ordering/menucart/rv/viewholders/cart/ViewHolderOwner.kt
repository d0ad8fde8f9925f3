package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.library.zomato.ordering.data.PopupObject

/** Owner of the cart's removable bill rows; their taps go to [interaction]. */
class ViewHolderOwner(val interaction: Interaction) {

    interface Interaction {
        fun onBillItemClicked(popupObject: PopupObject?, billItemType: String?)
    }
}
