package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A text field snippet: its input ([inputField]) over the count of characters typed
 * ([charCountView]).
 */
class TextFieldSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var inputField: TextInputLayout? = TextInputLayout(context).also {
        it.addView(TextInputEditText(it.context))
        addView(it)
    }

    var charCountView: ZTextView? = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    /**
     * Shows [count] against [maxLength] as "count/max" (the form the review page's count takes), or
     * hides [view] when the field has no maximum.
     */
    fun updateCharCount(view: ZTextView?, count: Int, maxLength: Int?) {
        if (maxLength == null) {
            view?.visibility = View.GONE
            return
        }
        view?.visibility = View.VISIBLE
        view?.text = "$count/$maxLength"
    }
}
