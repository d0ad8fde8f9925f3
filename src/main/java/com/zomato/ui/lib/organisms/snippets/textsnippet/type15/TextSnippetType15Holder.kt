package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener

/**
 * Holds the right button of a "text_snippet_type_15" row; a tap hands the row to [listener] and
 * tracks the button unless it opts out (through [MultiTypeClickListener] type 6).
 */
class TextSnippetType15Holder(itemView: ZButton, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** What a screen does on the tap of the row's right button. */
    interface Listener {
        fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
    }

    var data: TextSnippetType15Data? = null
        private set

    init {
        itemView.setOnClickListener(MultiTypeClickListener(this, 6))
    }

    fun bind(data: TextSnippetType15Data?) {
        this.data = data
        (itemView as ZButton).setButtonData(data?.rightButtonData)
    }
}
