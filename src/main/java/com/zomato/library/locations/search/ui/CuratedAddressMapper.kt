/*
 * Function object that turns a position and a UserAddress into a list item by delegating to the
 * view model's createAddressItem, usable wherever that lambda type is expected.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.recyclerview.RecyclerItem

internal class CuratedAddressMapper(private val model: LocationSearchViewModel) : (Int, UserAddress) -> RecyclerItem {
    override fun invoke(position: Int, userAddress: UserAddress): RecyclerItem {
        return model.createAddressItem(position, userAddress)
    }
}
