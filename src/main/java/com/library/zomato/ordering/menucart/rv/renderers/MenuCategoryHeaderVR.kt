/*
 * Renders the menu's category headers: the holder finds its title view once, and each bind only
 * writes the header's title into it.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The category headers of the menu's own list: the category's name. */
class MenuCategoryHeaderVR :
    ViewRenderer<MenuCategoryHeaderData, MenuCategoryHeaderVR.ViewHolder>(MenuCategoryHeaderData::class.java) {

    /** A category header row. */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder; menu_category_header must hold a TextView with id
         * title, or creating the holder fails.
         */
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_category_header, parent, false))

    override fun bindView(item: MenuCategoryHeaderData, holder: ViewHolder) {
        // The text is overwritten on every bind, so a recycled row shows only the current header's
        // title.
        holder.title.text = item.title
    }
}
