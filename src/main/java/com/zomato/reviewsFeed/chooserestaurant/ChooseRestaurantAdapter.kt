/*
 * A RecyclerView adapter over a plain list of restaurant suggestions. setItems replaces the list
 * and clear empties it, and both redraw every row. Each bound row shows the restaurant's name and
 * locality. A tap reports the row's restaurant to whichever interactionListener is set when the
 * tap happens.
 */
package com.zomato.reviewsFeed.chooserestaurant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** The restaurants to choose from, one row each (name and locality); a tap on a row goes to [interactionListener]. */
class ChooseRestaurantAdapter : RecyclerView.Adapter<ChooseRestaurantAdapter.RestaurantViewHolder>() {

    interface AdapterListener {
        /**
         * The empty default body lets an implementer leave this method out.
         */
        fun onRestaurantClicked(restaurant: RestaurantSuggestion) {}
    }

    var interactionListener: AdapterListener? = null

    /**
     * Changes made directly to this list are not announced to RecyclerView; only setItems and
     * clear notify it.
     */
    val items = ArrayList<RestaurantSuggestion>()

    fun setItems(newItems: ArrayList<*>?) {
        items.clear()
        // Only RestaurantSuggestion elements are kept: the list [suggestion, "x", null] gives one
        // row, and a null list leaves the adapter empty.
        newItems?.forEach { if (it is RestaurantSuggestion) items.add(it) }
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder =
        RestaurantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_restaurant, parent, false))

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val restaurant = items[position]
        holder.name.text = restaurant.name
        holder.locality.text = restaurant.locality
        // The listener is read at tap time, so one set after binding still gets the tap; the
        // lambda holds the restaurant that was bound to this row.
        holder.itemView.setOnClickListener { interactionListener?.onRestaurantClicked(restaurant) }
    }

    class RestaurantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.restaurant_name)
        val locality: TextView = view.findViewById(R.id.restaurant_locality)
    }
}
