package com.zomato.library.locations.address.ui.items

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A saved address row of the address book, with the options its menu offers (edit, delete,
 * share...), each a button whose click action runs when picked.
 */
data class UserAddressItem(
    val address: UserAddress,
    val options: List<ButtonData>? = null,
    /** What a tap on the row runs (e.g. the address's delivery instructions). */
    val clickActionData: ButtonData? = null,
) : Serializable {
    /** Whether the row still shows the address-type tooltip; cleared once the info row has placed its own. */
    var showTooltip: Boolean = false
}
