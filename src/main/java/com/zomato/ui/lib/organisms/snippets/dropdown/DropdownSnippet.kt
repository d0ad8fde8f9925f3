package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout

/** A drop-down field: its text input ([textInputLayout]) opens the keyboard when focused. */
class DropdownSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var textInputLayout: TextInputLayout? = TextInputLayout(context).also { addView(it) }
}
