package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Snackbar snippet type 1: a tap on one of its tags goes to the [interaction] with the tag's action. */
class SnackbarSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTagClicked(clickAction: ActionItemData?)
    }
}
