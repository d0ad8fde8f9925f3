package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 24 (see [ImageTextSnippetDataType24]): image, title and subtitle. */
class ImageTextType24Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType24>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetDismissed(data: ImageTextSnippetDataType24)
    }

    /** The row holding a snippet; its dismiss goes to the [interaction]. */
    class Holder(val snippet: ImageTextType24Snippet, val interaction: Interaction?) : RecyclerView.ViewHolder(snippet)
}
