package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A drop-down snippet: its chosen entries are rows of [container]; it hides once none is left. */
class DropdownSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var container: LinearLayout? = LinearLayout(context).apply { orientation = VERTICAL }.also { addView(it) }

    fun updateState() {
        visibility = if ((container?.childCount ?: 0) > 0) View.VISIBLE else View.GONE
    }
}
