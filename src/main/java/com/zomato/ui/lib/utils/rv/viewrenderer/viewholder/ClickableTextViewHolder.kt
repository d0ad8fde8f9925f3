package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData

/** A row of clickable text; a tap on the row's text container goes to [interaction] with the row's [data]. */
class ClickableTextViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTextClicked(container: LinearLayout, data: TextData?)
    }

    var data: TextData? = null
}
