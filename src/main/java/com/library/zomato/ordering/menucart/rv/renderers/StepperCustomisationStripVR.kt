/*
 * Renders add-on rows with a stepper layout: the holder finds its title and price views once, and
 * each bind writes the add-on's name and its price with the currency symbol.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The add-on rows of the mini cart: the add-on's name and price. */
class StepperCustomisationStripVR :
    ViewRenderer<StepperCustomisationStripData, StepperCustomisationStripVR.ViewHolder>(StepperCustomisationStripData::class.java) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        /**
         * The price goes into the layout's subtitle view.
         */
        val price: TextView = itemView.findViewById(R.id.subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stepper_customisation_strip, parent, false))

    override fun bindView(item: StepperCustomisationStripData, holder: ViewHolder) {
        val amount = ZUtil.getPriceString(null, item.menuItem.price, false)
        holder.title.text = item.menuItem.menuName
        // The symbol goes after or before the amount as isCurrencySuffix says: with symbol "$" and
        // amount "40" that gives "40$" or "$40".
        holder.price.text = if (item.isCurrencySuffix) amount + item.currencySymbol else item.currencySymbol + amount
    }
}
