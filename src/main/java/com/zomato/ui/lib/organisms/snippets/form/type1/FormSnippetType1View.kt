package com.zomato.ui.lib.organisms.snippets.form.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Form snippet type 1: a form whose button submits it; a tap on the button goes to [interaction]. */
class FormSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onFormSnippetType1ButtonClicked(clickAction: ActionItemData?)
    }

    /** The action the form's button runs. */
    var buttonClickAction: ActionItemData? = null

    fun onButtonClick() {
        interaction?.onFormSnippetType1ButtonClicked(buttonClickAction)
    }
}
