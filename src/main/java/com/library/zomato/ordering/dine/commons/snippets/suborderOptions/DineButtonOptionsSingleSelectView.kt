package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The dine-in suborder's single choice: a hint over the [container] of its option buttons; choosing
 * one tells [interaction] its click action and index.
 */
class DineButtonOptionsSingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The chosen option: what it does and where it stands among the options. */
    data class Data(val clickAction: ActionItemData? = null, val index: Int? = null) : Serializable

    interface Interaction {
        fun onOptionSelected(clickAction: ActionItemData?, index: Int?)
    }

    var interaction: Interaction? = null
    var data: Data? = null

    val hintView = ZTextView(context)
    val container = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(hintView)
        addView(container)
    }
}
