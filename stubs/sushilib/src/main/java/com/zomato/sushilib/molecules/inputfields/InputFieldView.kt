// Stand-in for InputFieldView of Zomato's design library "sushi" (com.zomato.sushilib), which no
// registry serves: a text field with an optional [toggle] view at its end (e.g. show/hide or clear)
// that callers click through.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The view at the field's end; null when the field has none. */
    var toggle: View? = null
}
