package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image text snippet v2 type 32 (see [V2ImageTextSnippetDataType32]): image, title and subtitle; a
 * deferred change to its data is shown by binding it again ([runDeferredUpdate]).
 */
class V2ImageTextSnippetType32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType32> {

    companion object {
        /** Rebinds [view] with its own data once a deferred change to that data is done. */
        @JvmStatic
        fun runDeferredUpdate(view: V2ImageTextSnippetType32) = view.setData(view.data)
    }

    var data: V2ImageTextSnippetDataType32? = null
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

    override fun setData(data: V2ImageTextSnippetDataType32?) {
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }
}
