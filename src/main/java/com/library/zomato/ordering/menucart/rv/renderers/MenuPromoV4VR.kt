package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The v4 promo cards of a promo rail (a tag's title and subtitle); a tap goes to [communicator]. */
class MenuPromoV4VR(private val communicator: MenuPromoView.PromoCommunicator?) :
    ViewRenderer<MenuPromoV4Data, MenuPromoV4VR.Holder>(MenuPromoV4Data::class.java) {

    class Holder(val view: MenuPromoView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): Holder = Holder(MenuPromoView(parent.context, communicator = communicator))

    override fun bindView(item: MenuPromoV4Data, holder: Holder) = holder.view.setData(item)
}
