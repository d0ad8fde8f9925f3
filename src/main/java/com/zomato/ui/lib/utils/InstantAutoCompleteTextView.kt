package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * A text field whose suggestions show at once, before anything is typed: any text, even none, is
 * enough to filter, and the list is opened by an action posted from the field ([runPendingUpdate]).
 */
class InstantAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    override fun enoughToFilter(): Boolean = true

    companion object {
        /** Shows [view]'s suggestions when it is still on screen and focused. */
        @JvmStatic
        fun runPendingUpdate(view: InstantAutoCompleteTextView) {
            if (view.isAttachedToWindow && view.hasFocus()) view.showDropDown()
        }
    }
}
