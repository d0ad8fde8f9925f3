package com.zomato.ui.lib.organisms.snippets.helper

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData

/** Lays out a row of tags (e.g. "Bestseller", "Spicy") in a wrapping container. */
object TagViewHelper {

    /** Replaces [container]'s children with one tag per entry of [tags], in text type [textType], a micro spacing apart. */
    @JvmStatic
    fun addTags(container: ViewGroup, tags: List<TagData>, textType: Int) {
        container.removeAllViews()
        val spacing = container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        tags.forEach { tag ->
            val view = ZTag(container.context).apply {
                setTextViewType(textType)
                setTagData(tag)
                setPadding(spacing, 0, spacing, 0)
            }
            container.addView(view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = spacing
                bottomMargin = spacing
            })
        }
    }
}
