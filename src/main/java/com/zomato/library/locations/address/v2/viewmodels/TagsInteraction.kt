package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

/**
 * Clicks on the tag chips of the address form.
 */
interface TagsInteraction {
    /** isChecked is the state the chip is asked to take. */
    fun onTagClicked(tag: AddressTag, isChecked: Boolean)

    fun onTagClickedWhileDisabled()
}
