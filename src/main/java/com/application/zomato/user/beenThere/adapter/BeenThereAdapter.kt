/*
 * One HelperAdapter list holds two kinds of row: restaurant rows that wrap
 * CustomUserBeenThereData, and a single LoaderData sentinel that showLoader adds and removeLoader
 * takes out. getItemViewType tells them apart by identity with the sentinel. onCreateViewHolder
 * builds a ProgressBar or inflates the restaurant row. onBindViewHolder fills only the restaurant
 * rows and connects each tap to clickListener.
 */
package com.application.zomato.user.beenThere.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.v14respage.models.CustomUserBeenThereData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/** A user's restaurants (bookmarked or been there), a row each, and a loader row while more load. */
class BeenThereAdapter : HelperAdapter() {

    /** Told which restaurant row was tapped, and on which tab of the page. */
    interface ClickListener {
        fun onRestaurantClick(data: RestaurantCompact, tabId: Int)
    }

    /** Told of taps on restaurant rows; the list is the page's only tab, 0. */
    var clickListener: ClickListener? = null

    /**
     * A single shared object, so contains, indexOf and === all find the one loader entry.
     */
    private object LoaderData : UniversalRvData

    fun showLoader() {
        // The contains check keeps at most one loader in the list, even when showLoader is called
        // twice.
        if (!items.contains(LoaderData)) addItem(LoaderData)
    }

    fun removeLoader() {
        val position = items.indexOf(LoaderData)
        // indexOf gives -1 when no loader is shown, so the call then changes nothing.
        if (position >= 0) removeItem(position)
    }

    /**
     * For items [restaurant A, restaurant B, LoaderData], the types are 0, 0 and 1.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) === LoaderData) TYPE_LOADER else TYPE_RESTAURANT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_LOADER) {
            ProgressBar(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_choose_restaurant, parent, false)
        }
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view, and binding finds
        // the child views by id.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows, other item types and entries with a null restaurant return here without
        // binding anything.
        val restaurant = (getItem(position) as? CustomUserBeenThereData)?.restaurant ?: return
        holder.itemView.findViewById<TextView>(R.id.restaurant_name).text = restaurant.name
        holder.itemView.findViewById<TextView>(R.id.restaurant_locality).text = restaurant.address
        // clickListener is read at tap time, so a listener set after binding still gets the taps;
        // with null, taps do nothing.
        holder.itemView.setOnClickListener { clickListener?.onRestaurantClick(restaurant, 0) }
    }

    private companion object {
        const val TYPE_RESTAURANT = 0
        const val TYPE_LOADER = 1
    }
}
