/*
 * Binds ContactSectionItem rows for UniversalAdapter. createViewHolder builds a
 * ContactSectionItemView in code, without a layout file, and bindView fills it, marks it selected
 * and sets its tap. Selection is read from the item's isSelected flag, so a row's highlight
 * changes only when it is bound again after that flag flips.
 */
package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws a saved contact as a [ContactSectionItemView]; a tap on the row picks it through [onPick]. */
class ContactSectionItemVR(
    private val interaction: ContactSectionItemView.Interaction?,
    private val onPick: (ContactSectionItem) -> Unit
) : ViewRenderer<ContactSectionItem, RecyclerView.ViewHolder>(ContactSectionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ContactSectionItemView(parent.context, interaction = interaction).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // An anonymous holder is enough, because bindView reaches the view through itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: ContactSectionItem, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as ContactSectionItemView
        view.setData(item)
        view.isSelected = item.isSelected
        // The background is set on every bind, so a recycled row never keeps a previous contact's
        // highlight.
        view.setBackgroundColor(if (item.isSelected) view.context.getColor(R.color.sushi_red_100) else Color.TRANSPARENT)
        // The listener is replaced on every bind, so a recycled view picks the item bound now and
        // not an earlier one.
        view.setOnClickListener { onPick(item) }
    }
}
