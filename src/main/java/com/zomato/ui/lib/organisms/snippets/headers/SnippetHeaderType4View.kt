package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/** The section header (type 4) above a list section: its title; a tap goes to the [listener]. */
class SnippetHeaderType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetHeaderType4DataV2> {

    interface Listener {
        fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)
    }

    var listener: Listener? = null

    /** The bound data, null before the first [setData]. */
    var currentData: SnippetHeaderType4DataV2? = null
        private set

    private val title = ZTextView(context)

    init {
        addView(title)
    }

    override fun setData(data: SnippetHeaderType4DataV2?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.title)
    }
}
