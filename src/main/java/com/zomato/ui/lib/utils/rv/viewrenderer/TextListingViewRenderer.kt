/*
 * Shows each TextListingData row as one padded ZTextView. createViewHolder builds the view inside
 * a TextListingViewHolder. bindView sets the title text and a click listener that passes the bound
 * item to the listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.listing.TextListingData

/** Draws [TextListingData] rows as their title; a tap on a row goes to the listener. */
class TextListingViewRenderer(private val listener: TextListingActionListener?) :
    ViewRenderer<TextListingData, RecyclerView.ViewHolder>(TextListingData::class.java) {

    interface TextListingActionListener {
        fun onTextListingItemClicked(data: TextListingData)

        fun handleClickAction(action: ActionItemData?, message: String?)
    }

    private class TextListingViewHolder(val title: ZTextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val title = ZTextView(parent.context).apply {
            // Uses base spacing left and right, and half of it top and bottom. With a base of 16
            // px that is 16, 8, 16, 8; integer division rounds an odd 15 down to 7.
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return TextListingViewHolder(title)
    }

    override fun bindView(item: TextListingData, holder: RecyclerView.ViewHolder) {
        val title = (holder as TextListingViewHolder).title
        AtomicViewUtils.setTextData(title, item.title)
        // The click listener is replaced on every bind, so a recycled row reports its current
        // item. With a null listener the tap does nothing.
        title.setOnClickListener { listener?.onTextListingItemClicked(item) }
    }
}
