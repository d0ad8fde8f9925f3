package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The tip row of the cart: its title and the picked tip; a tip of NaN shows none. */
class CartTipSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null

    /** The tips snippet this row shows, with its save-tip box; null while none is bound. */
    var snippetData: com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1? = null

    private val titleView = ZTextView(context)
    private val totalView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(totalView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindTip(data: CartTipSnippetData) {
        AtomicViewUtils.setTextData(titleView, data.title)
        totalView.text = if (data.total.isNaN()) "" else data.total.toString()
    }

    interface Listener {
        fun onResetClick(data: CartTipSnippetData)
    }
}
