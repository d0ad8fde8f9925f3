package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

/**
 * Callbacks of the address tag row (Home, Work, Other with its own name).
 */
interface AddressCallbacks {
    /** The name typed for a tag changed. */
    fun onDefaultTagValueChanged(tag: AddressTag, value: String)

    fun onTagChanged(tag: AddressTag, isSelected: Boolean)

    fun onStartedAddingTag(tag: AddressTag, value: String)

    fun onEndAddingTag(tag: AddressTag, value: String)

    /** A tag was tapped while tags can't be picked yet. */
    fun onTagClickedWhileDisabled()
}
