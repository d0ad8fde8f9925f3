package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.treats.ListItemsDialog

/** The button of the order summary's order items dialog: it closes the dialog. */
class OrderItemsDialogClickListener : ListItemsDialog.ClickListener {
    override fun onButtonClicked(dialog: ListItemsDialog) {
        dialog.dismiss()
    }
}
