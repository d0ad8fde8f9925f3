package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.fragment.ViewClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 12 (see [ImageTextSnippetDataType12]): its image, title and subtitle. */
class ImageTextSnippetType12View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType12>(context, attrs, defStyleAttr) {

    interface SnippetClickListener {
        fun onSnippetClicked(data: ImageTextSnippetDataType12)
    }

    /** A list row of this snippet; a tap on it goes to [interaction]. */
    class ItemViewHolder(val view: ImageTextSnippetType12View, val interaction: SnippetClickListener?) :
        RecyclerView.ViewHolder(view) {

        val data: ImageTextSnippetDataType12?
            get() = view.data

        init {
            view.setOnClickListener(ViewClickDispatcher(this, 26))
        }
    }
}
