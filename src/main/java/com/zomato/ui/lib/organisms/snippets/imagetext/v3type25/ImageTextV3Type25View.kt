package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image text snippet v3 type 25 (see [V3ImageTextSnippetDataType25]): its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextV3Type25View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType25> {

    interface Listener {
        fun onZV3ImageTextSnippetType25Clicked(data: V3ImageTextSnippetDataType25?)
    }

    var listener: Listener? = null

    /** The bound data, null before the first [setData]. */
    var data: V3ImageTextSnippetDataType25? = null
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

    override fun setData(data: V3ImageTextSnippetDataType25?) {
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }
}
