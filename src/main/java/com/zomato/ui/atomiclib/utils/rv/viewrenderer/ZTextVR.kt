/*
 * Wraps each text row in a new full-width ZTextView, then on bind sets its text data and replaces
 * only the top padding.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

/**
 * Draws a text row (ZTextRvData) as a full-width ZTextView, with the space above it the data asks
 * for.
 */
class ZTextVR : UniversalViewRenderer<ZTextRvData>(ZTextRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: ZTextRvData, holder: RecyclerView.ViewHolder) {
        // The cast relies on the holder having been made by createViewHolder above.
        val view = holder.itemView as ZTextView
        AtomicViewUtils.setTextData(view, item.zTextData)
        // A null spacingTop gives no top padding, and the left, right and bottom padding stay as
        // they were.
        view.setPadding(view.paddingLeft, item.spacingTop?.toInt() ?: 0, view.paddingRight, view.paddingBottom)
    }
}
