package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v2 type 72 (see [V2ImageTextSnippetDataType72]); a tap (through
 * [MultiTypeClickListener] type 4) runs [handleClick], which reports the bound data to [interaction].
 * No file shows what it draws (its data holds no fields), so it draws nothing.
 */
class ZV2ImageTextSnippetType72 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType72> {

    /** What a screen does when the snippet is tapped. */
    interface Interaction {
        fun onV2ImageTextSnippetType72Clicked(data: V2ImageTextSnippetDataType72?)
    }

    /** The bound data, null before the first [setData]. */
    var currentData: V2ImageTextSnippetDataType72? = null
        private set

    init {
        setOnClickListener(MultiTypeClickListener(this, 4))
    }

    override fun setData(data: V2ImageTextSnippetDataType72?) {
        currentData = data
    }

    /** The snippet was tapped: tells [interaction] which data it showed. */
    fun handleClick() {
        interaction?.onV2ImageTextSnippetType72Clicked(currentData)
    }
}
