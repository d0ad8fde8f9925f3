package com.pinelabs.pineperks.screens.components

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

/** Stand-in for the Pine Perks SDK's card expiry field (the SDK is not served): a plain text field. */
class CardExpiryDateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    companion object {
        /** Shows [text] in [view], the cursor at its end when it is a field. */
        @JvmStatic
        fun updateText(view: TextView, text: String) {
            view.text = text
            if (view is EditText) view.setSelection(text.length)
        }
    }
}
