package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 37 (see [ImageTextSnippetDataType37]): image, title, subtitle and the right button. */
class ImageTextType37View(context: Context) : ImageTitleSubtitleView<ImageTextSnippetDataType37>(context, null, 0) {

    val rightButton = ZButton(context)

    init {
        addView(rightButton)
    }

    override fun setData(data: ImageTextSnippetDataType37?) {
        super.setData(data)
        rightButton.setButtonData(data?.rightButton)
    }
}

/** The row of an [ImageTextType37View]; its [interaction] hears taps on the snippet and on its right button. */
class ImageTextType37ViewHolder(val view: ImageTextType37View, val interaction: Interaction?) : RecyclerView.ViewHolder(view) {

    interface Interaction {
        fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37)
        fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37)
    }
}
