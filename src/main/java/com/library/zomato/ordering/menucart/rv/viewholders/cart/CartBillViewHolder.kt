/*
 * Shows a bill row's title and cost and, while its dropdown is expanded, one text line per
 * dropdown row.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData

/** A bill row of the cart with a dropdown: its title and amount, then its rows while expanded. */
class CartBillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var cartBillItemData: CartBillItemData? = null
        private set

    val cartBillHelper = CartBillHelper(this)

    fun bind(data: CartBillItemData) {
        // Stored first so CartBillHelper.updateBillItem can match the item by identity even when
        // the dropdown view is missing.
        cartBillItemData = data
        itemView.findViewById<TextView?>(R.id.bill_title)?.text = data.title
        itemView.findViewById<TextView?>(R.id.bill_value)?.text = data.cost
        val dropdown = itemView.findViewById<ViewGroup?>(R.id.bill_dropdown) ?: return
        // Cleared on every bind so rebinding a recycled or collapsed row leaves no old rows.
        dropdown.removeAllViews()
        // Null dropdown data counts as collapsed.
        if (data.dropdownData?.isExpanded != true) return
        data.dropdownSnippetList.orEmpty().forEach { row ->
            dropdown.addView(TextView(itemView.context).apply { text = "${row.title} ${row.cost}" })
        }
    }
}
