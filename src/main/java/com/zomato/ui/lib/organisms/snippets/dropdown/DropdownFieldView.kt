package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A dropdown field of a form; the form hears of the field's focus through [formFieldInteraction]. */
class DropdownFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var formFieldInteraction: FormFieldInteraction? = null

    interface FormFieldInteraction {
        fun onFocusChange(hasFocus: Boolean)
    }
}
