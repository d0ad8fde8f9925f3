package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image text snippet type 26 (see [ImageTextSnippetDataType26]): its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextType26View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType26> {

    interface Listener {
        fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    }

    var listener: Listener? = null

    /** The bound data, null before the first [setData]. */
    var data: ImageTextSnippetDataType26? = null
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

    override fun setData(data: ImageTextSnippetDataType26?) {
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }
}
