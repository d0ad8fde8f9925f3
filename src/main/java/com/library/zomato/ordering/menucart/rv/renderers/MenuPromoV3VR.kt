package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The v3 promo cards of a promo rail, drawn as the v2 cards; a tap goes to [interaction]. */
class MenuPromoV3VR(private val interaction: MenuPromoViewHolder.Interaction?) :
    ViewRenderer<MenuPromoV3Data, MenuPromoViewHolder>(MenuPromoV3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuPromoViewHolder = MenuPromoV2VR.createPromoHolder(parent, interaction)

    override fun bindView(item: MenuPromoV3Data, holder: MenuPromoViewHolder) = MenuPromoV2VR.bindPromo(item, holder)
}
