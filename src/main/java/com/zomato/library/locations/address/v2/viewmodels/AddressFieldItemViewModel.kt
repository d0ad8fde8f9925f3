/*
 * Holds one AddressField for a list row: setItem casts the incoming item, runs its text through
 * CollectionUtils.formatText and calls notifyChange so bound views refresh, while user actions
 * leave through AddressFieldInteraction.
 */
package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class AddressFieldItemViewModel(val interaction: AddressFieldInteraction) : ItemViewModel() {
    var addressField: AddressField? = null

    override fun setItem(item: Any?) {
        // The cast is nullable, so a null item clears the field; an item of any other type throws
        // ClassCastException.
        this.addressField = item as AddressField?
        CollectionUtils.formatText(addressField?.text)
        notifyChange()
    }

    /**
     * Only onTextFieldClicked has a default body, so implementers must supply every other
     * callback.
     */
    interface AddressFieldInteraction {
        fun onTagSelected(identifier: String)

        fun onFieldTextChanged(
            interactionKey: String,
            value: String
        )

        fun onFieldUpdated(
            interactionKey: String,
            value: String,
            previousValue: String
        )

        fun onTextChanged(
            interactionKey: String,
            value: String
        )

        fun onRightButtonClicked(data: ActionItemData?)

        /** A field that is picked rather than typed was tapped. */
        fun onTextFieldClicked(identifier: String) {}
    }

}
