package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/** Text snippet type 3 (see [TextSnippetType3Data]); a tap on it (through [MultiTypeClickListener] type 10) and on its right icon goes to [listener], the icon with the snippet to call back. */
class TextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, callback: RightIconClickCallback)
        fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    }

    /** Hands the result of a right icon tap back to [snippet]. */
    class RightIconClickCallback(val snippet: TextSnippetType3)

    var currentData: TextSnippetType3Data? = null

    /** [listener] under the name the snippet dispatchers read it by. */
    val interaction: Listener?
        get() = listener

    init {
        setOnClickListener(MultiTypeClickListener(this, 10))
    }
}
