package com.zomato.library.locations.address.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.planpage.view.OnClickDispatcher
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder

/**
 * The rows of the address book. Its [interaction] is the page that shows it; the page also acts as
 * the rows' menu host ([Host]), address host ([AddressHost]) and add-address listener.
 */
class UserAddressesAdapter(val interaction: Interaction?) : RecyclerView.Adapter<UserAddressViewHolder>() {

    /** The page the list belongs to. */
    interface Interaction

    /** Shows a row's option menu. */
    interface Host

    /** Runs a row's click action. */
    interface AddressHost

    interface AddressActionListener {
        fun onAddAddressClicked()
    }

    val items = ArrayList<Any>()

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAddressViewHolder =
        UserAddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.location_item_search_result, parent, false))
            .also { it.itemView.setOnClickListener(OnClickDispatcher(12, it, interaction)) }

    override fun onBindViewHolder(holder: UserAddressViewHolder, position: Int) {
        (items[position] as? UserAddressItem)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items.size
}
