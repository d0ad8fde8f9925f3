package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The row of image text snippet type 43; a tap on it or its button goes to [interaction]. */
class ImageTextSnippetType43ViewHolder(
    itemView: View,
    var interaction: Interaction? = null
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onImageTextType43ButtonClick(button: ButtonData?, data: ImageTextSnippetDataType43?)
        fun onImageTextType43Click(clickAction: ActionItemData?, data: ImageTextSnippetDataType43?)
    }

    var data: ImageTextSnippetDataType43? = null
}
