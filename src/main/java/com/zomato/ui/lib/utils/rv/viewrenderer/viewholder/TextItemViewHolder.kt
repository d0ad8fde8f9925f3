package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text row of a list; taps on its text or on the row go to [interaction] with the row's [data]. */
class TextItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTextClicked(textView: ZTextView, data: TextItemData?)

        fun onTextParentClicked(parentLayout: LinearLayout, uiData: TextItemData?)
    }

    var data: TextItemData? = null

    /** The [interaction] and [data] under the names other click sites use. */
    val listener: Interaction? get() = interaction
    val textData: TextItemData? get() = data
    val uiData: TextItemData? get() = data
}

/** A text row: its text and what a tap does. */
data class TextItemData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
