package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

/**
 * A text field that suggests completions for each comma separated token; the suggestions for the
 * typed text are shown by an action posted after the text changes ([runPostedAction]).
 */
class MultiAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatMultiAutoCompleteTextView(context, attrs, defStyleAttr) {

    companion object {
        /** Shows [view]'s suggestions when it is still on screen, focused and has enough text typed. */
        @JvmStatic
        fun runPostedAction(view: MultiAutoCompleteTextView) {
            if (view.isAttachedToWindow && view.hasFocus() && view.enoughToFilter()) view.showDropDown()
        }
    }
}
