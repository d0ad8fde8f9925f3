package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image text snippet type 24 (see [ImageTextSnippetDataType24]): image, title and subtitle. */
class ImageTextType24Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType24> {

    interface Interaction {
        fun onSnippetDismissed(data: ImageTextSnippetDataType24)
    }

    /** The row holding a snippet; its dismiss goes to the [interaction]. */
    class Holder(val snippet: ImageTextType24Snippet, val interaction: Interaction?) : RecyclerView.ViewHolder(snippet)

    /** The bound data, null before the first [setData]. */
    var data: ImageTextSnippetDataType24? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
    }

    override fun setData(data: ImageTextSnippetDataType24?) {
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }
}
