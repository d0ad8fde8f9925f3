/*
 * Renders v2 promo cards and keeps their building and binding in the companion, which
 * MenuPromoV3VR also calls so both kinds of card look alike. Creation wires the click listener
 * once; binding runs the holder's bind and then writes the title and subtitle.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.SwitchingClickListener
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The v2 promo cards of a promo rail (title and subtitle); a tap goes to [interaction]. */
class MenuPromoV2VR(private val interaction: MenuPromoViewHolder.Interaction?) :
    ViewRenderer<MenuPromoV2Data, MenuPromoViewHolder>(MenuPromoV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuPromoViewHolder = createPromoHolder(parent, interaction)

    override fun bindView(item: MenuPromoV2Data, holder: MenuPromoViewHolder) = bindPromo(item, holder)

    companion object {
        /** A promo card whose tap sends its bound promo to [interaction]. */
        fun createPromoHolder(parent: ViewGroup, interaction: MenuPromoViewHolder.Interaction?): MenuPromoViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_promos_v6_view, parent, false)
            // The listener is given the holder, not a promo, and is set once per created card;
            // rebinding does not replace it.
            return MenuPromoViewHolder(view, interaction).also { holder ->
                view.setOnClickListener(SwitchingClickListener(holder, 8))
            }
        }

        fun bindPromo(item: MenuPromoV2Data, holder: MenuPromoViewHolder) {
            holder.bind(item)
            // These texts are set after holder.bind, so they win over anything bind wrote to the
            // same views; a null title or subtitle leaves its view empty.
            holder.itemView.findViewById<TextView>(R.id.title).text = item.title?.text
            holder.itemView.findViewById<TextView>(R.id.subtitle).text = item.subtitle?.text
        }
    }
}
