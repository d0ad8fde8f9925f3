/*
 * Shows the cart's gold card: the holder only wraps the inflated GoldCardView, which receives the
 * interaction once at creation and its data on every bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The cart's gold card row; a tapped card's gold action goes to [interaction]. */
class GoldCardVR(
    private val interaction: GoldCardView.Interaction?
) : ViewRenderer<GoldCardRVData, GoldCardVR.ViewHolder>(GoldCardRVData::class.java) {

    class ViewHolder(val cardView: GoldCardView) : RecyclerView.ViewHolder(cardView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * The layout's root must be a GoldCardView, or this cast throws.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_cart_gold_card, parent, false) as GoldCardView
        /**
         * The interaction is set here rather than in bindView because it is the same for every
         * card; rebinding only swaps the data.
         */
        view.interaction = interaction
        return ViewHolder(view)
    }

    override fun bindView(item: GoldCardRVData, holder: ViewHolder) = holder.cardView.setData(item)
}
