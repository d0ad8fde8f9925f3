/*
 * Keeps the holder's inputText in step with an address field's edits and reports each change,
 * together with the field's identifier and its model text, to the holder's interaction.
 */
package com.zomato.library.locations.address.v2.rv

import android.text.Editable
import android.text.TextWatcher

class FieldTextWatcher(val fieldHolder: AddressFieldViewHolder) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable becomes an empty string; for example "  12B " is stored as "12B".
        val trimmedText = editable?.toString()?.trim().orEmpty()
        fieldHolder.inputText = trimmedText
        // The third argument is the text held on the field model, so the receiver gets both the
        // new input and the model's value.
        fieldHolder.tagWithText?.addressField?.let { field -> fieldHolder.interaction?.onFieldUpdated(field.identifier, fieldHolder.inputText, field.text) }
    }

    /**
     * Only afterTextChanged acts; these two callbacks are required by TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not required
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // not required
    }
}
