package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.application.zomato.R

/** The edit/delete menu of a cart order item ([view] is the tapped view); the choice goes to the snippet's interaction. */
class TypeCartOrderItemMenuListener(
    val view: View,
    val snippet: CartOrderItemSnippet,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.edit_option -> {
                snippet.interaction?.onTypeCardOrderItemEditClicked(snippet.currentData)
                true
            }
            R.id.delete_option -> {
                snippet.interaction?.onTypeCardOrderItemDeleteClicked(snippet.currentData)
                true
            }
            else -> false
        }
}
