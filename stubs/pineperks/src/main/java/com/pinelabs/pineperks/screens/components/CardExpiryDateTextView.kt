package com.pinelabs.pineperks.screens.components

import android.widget.EditText
import android.widget.TextView

/** Stand-in for the Pine Perks SDK's card expiry field (the SDK is not served): only its text update. */
object CardExpiryDateTextView {
    /** Shows [text] in [view], the cursor at its end when it is a field. */
    @JvmStatic
    fun updateText(view: TextView, text: String) {
        view.text = text
        if (view is EditText) view.setSelection(text.length)
    }
}
