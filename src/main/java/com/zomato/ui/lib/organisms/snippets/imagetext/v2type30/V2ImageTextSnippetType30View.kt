package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v2 type 30 (see [ZV2ImageTextSnippetDataType30]): its image, title and
 * subtitle; a tap goes to [interaction] with the bound data (through [MultiTypeClickListener] type 2).
 */
class V2ImageTextSnippetType30View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType30> {

    /** What a screen does when the snippet is tapped. */
    interface Interaction {
        fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)
    }

    /** The bound data, null before the first [setData]. */
    var currentData: ZV2ImageTextSnippetDataType30? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
        setOnClickListener(MultiTypeClickListener(this, 2))
    }

    override fun setData(data: ZV2ImageTextSnippetDataType30?) {
        currentData = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }
}
