package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener

/** A cell of a table snippet: its text and what a tap on it does. */
class TabularSnippetType2Item : BaseTrackingData() {
    @Expose @SerializedName("title")
    val title: TextData? = null

    @Expose @SerializedName("click_action")
    val actionItemData: ActionItemData? = null
}

/** A table snippet of type 2: its rows of cells. */
class TabularSnippetType2Data : BaseSnippetData() {
    @Expose @SerializedName("items")
    val items: List<List<TabularSnippetType2Item>>? = null
}

/**
 * Holds a table snippet of type 2, showing the cell of its single image (second row, second cell);
 * a tap hands that cell's action to [listener] (through [MultiTypeClickListener] type 5).
 */
class TabularSnippetType2Holder(itemView: ZTextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** What a screen does on the tap of the table's image. */
    interface Listener {
        fun onSingleImageClicked(clickAction: ActionItemData?)
    }

    var data: TabularSnippetType2Data? = null
        private set

    init {
        itemView.setOnClickListener(MultiTypeClickListener(this, 5))
    }

    fun bind(data: TabularSnippetType2Data?) {
        this.data = data
        AtomicViewUtils.setTextData(itemView as ZTextView, data?.items?.getOrNull(1)?.getOrNull(1)?.title)
    }
}
