package com.zomato.library.locations.address.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A saved address row: its name and its address text.
 */
class UserAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var addressItem: UserAddressItem? = null
        private set

    private val title: ZTextView? = itemView.findViewById(R.id.location_title)
    private val subtitle: ZTextView? = itemView.findViewById(R.id.location_subtitle)

    fun bind(item: UserAddressItem) {
        addressItem = item
        title?.text = item.address.alias
        subtitle?.text = item.address.addressText
    }

    /** The row's state as its clicks read it. */
    inner class AddressViewModel {
        /** The tap action of the bound address. */
        val clickActionData: ButtonData?
            get() = addressItem?.clickActionData
    }

    val addressViewModel = AddressViewModel()

    /** The row's layout, in which the address-type tooltip is placed. */
    val container: View
        get() = itemView

    /** The view the address-type tooltip points at: the address's name. */
    val anchorView: View
        get() = itemView.findViewById(R.id.location_title)
}
