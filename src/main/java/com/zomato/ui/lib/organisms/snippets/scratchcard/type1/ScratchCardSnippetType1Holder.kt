package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener
import java.io.Serializable

/** A scratch card: its title, its own click action and the card [data] it shows once scratched. */
class ScratchCardSnippetDataType1 : Serializable {
    @Expose @SerializedName("title")
    val title: TextData? = null

    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null

    @Expose @SerializedName("data")
    val data: ImageTextSnippetDataType40? = null
}

/** A list row that carries one scratch card. */
class ScratchCardSnippetType1Data : BaseSnippetData() {
    @Expose @SerializedName("snippet_data")
    val snippetData: ScratchCardSnippetDataType1? = null
}

/**
 * Holds a scratch card row: the card's title; a tap goes to [listener] (through
 * [MultiTypeClickListener] type 4), as a scratch card tap when the card has a click action, else as
 * a tap on the card it shows.
 */
class ScratchCardSnippetType1Holder(itemView: ZTextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** What a screen does on the tap of a scratch card. */
    interface Listener {
        fun onScratchCardSnippetType1Clicked(snippetData: ScratchCardSnippetDataType1?)
        fun onZV2ImageTextSnippetType40Clicked(data: ScratchCardSnippetType1Data?, item: ImageTextSnippetDataType40?)
    }

    var data: ScratchCardSnippetType1Data? = null
        private set

    val snippetData: ScratchCardSnippetDataType1?
        get() = data?.snippetData

    init {
        itemView.setOnClickListener(MultiTypeClickListener(this, 4))
    }

    fun bind(data: ScratchCardSnippetType1Data?) {
        this.data = data
        AtomicViewUtils.setTextData(itemView as ZTextView, data?.snippetData?.title)
    }
}
