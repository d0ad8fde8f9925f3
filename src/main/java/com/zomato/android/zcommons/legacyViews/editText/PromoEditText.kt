package com.zomato.android.zcommons.legacyViews.editText

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo

/** The promo-code field of the offers page: the legacy text field, set up by its page. */
class PromoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZEditTextFinal(context, attrs, defStyleAttr) {

    init {
        // A code is one line; the keyboard's done key reaches the page's editor-action listener.
        viewHolder.inputField.setMaxLines(1)
        viewHolder.inputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
