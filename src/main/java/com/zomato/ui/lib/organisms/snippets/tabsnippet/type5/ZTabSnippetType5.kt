package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet


/** The tab row of tab snippet type 5. */
class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabSnippetView<TabSnippetType5Data>(context, attrs, defStyleAttr) {

    override fun getTabTitle(item: BaseTabSnippetItem): TextData? = (item as? TabSnippetItemDataType5)?.titleData

    /** Tab data of another type than [TabSnippetType5Data] shows as no tabs (its own JVM name: the inherited setData erases to the same). */
    @JvmName("setAnyTabData")
    fun setData(data: BaseTabSnippet?) = setData(data as? TabSnippetType5Data)
}
