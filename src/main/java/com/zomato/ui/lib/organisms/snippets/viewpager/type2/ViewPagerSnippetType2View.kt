package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView

/** The pager snippet of type 2, whose pressed page ([scaledView]) is shrunk until released. */
class ViewPagerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewPagerSnippetView(context, attrs, defStyleAttr) {
    var scaledView: View? = null
}
