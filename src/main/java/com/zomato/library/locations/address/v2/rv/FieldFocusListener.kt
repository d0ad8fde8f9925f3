/*
 * Forwards focus changes of an address field to the holder's interaction, passing the field
 * identifier and the current inputText: onFieldTextChanged on gaining focus and onTextChanged on
 * losing it, and nothing at all when no field is bound.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View

class FieldFocusListener(val fieldHolder: AddressFieldViewHolder) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fieldHolder.tagWithText?.addressField?.let { field -> fieldHolder.interaction?.onFieldTextChanged(field.identifier, fieldHolder.inputText) }
        } else {
            fieldHolder.tagWithText?.addressField?.let { field -> fieldHolder.interaction?.onTextChanged(field.identifier, fieldHolder.inputText) }
        }
    }
}
