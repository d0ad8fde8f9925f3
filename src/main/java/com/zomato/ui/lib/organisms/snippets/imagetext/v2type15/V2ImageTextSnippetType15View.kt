package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Image text snippet v2 type 15 with a [checkBox]; its host tells the [interaction] the checkbox's action when it is toggled. */
class V2ImageTextSnippetType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCheckboxStateChanged(action: ActionItemData?)
    }

    var interaction: Interaction? = null

    val checkBox = CheckBox(context)

    init {
        addView(checkBox)
    }
}
