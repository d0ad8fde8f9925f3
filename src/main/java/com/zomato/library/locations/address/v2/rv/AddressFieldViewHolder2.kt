package com.zomato.library.locations.address.v2.rv

import androidx.recyclerview.widget.RecyclerView

/** The list holder of an address form's text field ([fieldView]). */
class AddressFieldViewHolder2(val fieldView: AddressFieldViewHolder) : RecyclerView.ViewHolder(fieldView) {

    /** A disabled field takes no input (its overlay is the caller's to show). */
    fun setFieldEnabled(enabled: Boolean) {
        fieldView.inputLayout.isEnabled = enabled
        fieldView.editText.isEnabled = enabled
    }

    val addressInputView: AddressFieldViewHolder
        get() = fieldView
}
