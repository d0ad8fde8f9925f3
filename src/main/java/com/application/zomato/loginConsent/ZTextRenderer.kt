/*
 * Builds each text row's view in code as a full-width ZTextView whose height follows its text, and
 * leaves filling and hiding the row to the holder.
 */
package com.application.zomato.loginConsent

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws the consent page's text rows ([ZTextData]) in a [ZTextViewHolder]. */
class ZTextRenderer : ViewRenderer<ZTextData, RecyclerView.ViewHolder>(ZTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        // The view is not inflated from a layout, so the list params are set here to fill the
        // list's width.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ZTextViewHolder(view)
    }

    /**
     * The cast relies on createViewHolder, which returns only ZTextViewHolder.
     */
    override fun bindView(item: ZTextData, holder: RecyclerView.ViewHolder) {
        (holder as ZTextViewHolder).bind(item)
    }
}
