package com.zomato.library.locations.address.ui.items

import java.io.Serializable

/** What an info row shows; its tooltip's x offset is known only once the address rows are laid out. */
class UserAddressInfoData : Serializable {

    /** The tooltip's x offset in px from the list's left edge. */
    var tooltipX: Int? = null
        private set

    fun setTooltipPositionX(positionX: Int) {
        tooltipX = positionX
    }
}
