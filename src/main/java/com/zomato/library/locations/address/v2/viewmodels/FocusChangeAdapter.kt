package com.zomato.library.locations.address.v2.viewmodels

import android.view.View
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownFieldView

/**
 * Forwards focus changes to the form field interaction of the wrapped dropdown view.
 */
class FocusChangeAdapter(
    val dropdownView: Any?,
) : View.OnFocusChangeListener {
    /**
     * Throws ClassCastException when dropdownView is not a DropdownFieldView, including when it is
     * null.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val view = dropdownView as DropdownFieldView
        view.formFieldInteraction?.onFocusChange(hasFocus)
    }
}
