package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.checkbox.CheckboxSnippetView

/** Check box snippet type 4: a tap anywhere on the row toggles its check box. */
class ZCheckboxType4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckboxSnippetView(context, attrs, defStyleAttr) {

    init {
        setOnClickListener(SnippetClickListener(this, 0))
    }

    companion object {
        /** Flips [snippet]'s check box. */
        @JvmStatic
        fun toggleChecked(snippet: ZCheckboxType4Snippet) {
            snippet.checkbox.isChecked = !snippet.checkbox.isChecked
        }
    }
}
