package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** A snippet holding one text field ([inputField]). */
class InputFieldSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var inputField: ZTextInputField? = ZTextInputField(context).also { addView(it) }
}
