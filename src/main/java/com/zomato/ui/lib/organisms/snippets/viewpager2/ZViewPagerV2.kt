package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** A pager of snippets: the pages of a [ZViewPagerV2Data], opened at its current position; hidden without data. */
class ZViewPagerV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @Suppress("UNCHECKED_CAST")
    private val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    private val pager = ViewPager2(context).also {
        it.adapter = adapter
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: ZViewPagerV2Data?) {
        visibility = if (data == null) GONE else VISIBLE
        adapter.setItems(data?.items.orEmpty())
        if (data != null) pager.setCurrentItem(data.currentPosition, false)
    }
}
