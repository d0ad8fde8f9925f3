package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A dine-in suborder's options as buttons of which one can be chosen, over a hint; choosing one
 * tells [interaction] its click action and index.
 */
class DineButtonOptionsSingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The chosen option: what it does and where it stands among the options. */
    data class Data(val clickAction: ActionItemData? = null, val index: Int? = null) : Serializable

    interface Interaction {
        fun onOptionSelected(clickAction: ActionItemData?, index: Int?)
    }

    var interaction: Interaction? = null
    var data: Data? = null

    val container = LinearLayout(context)
    val hintView = TextView(context)

    init {
        orientation = VERTICAL
        addView(container)
        addView(hintView)
    }
}
