/*
 * A type 1 check box row: CheckboxSnippetView's layout and binding, with a ClickDispatchListener
 * set once on the whole row when the view is built.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.collections.v14.views.ClickDispatchListener
import com.zomato.ui.lib.organisms.snippets.checkbox.CheckboxSnippetView

/** Check box snippet type 1. */
class CheckboxType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckboxSnippetView(context, attrs, defStyleAttr) {
    init {
        setOnClickListener(ClickDispatchListener(this, 26))
    }
}
