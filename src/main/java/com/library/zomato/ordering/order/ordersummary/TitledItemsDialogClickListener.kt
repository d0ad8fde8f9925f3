package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.treats.ListItemsDialog

/** The button of the order summary's titled items dialog (cancellation charges): it closes the dialog. */
class TitledItemsDialogClickListener : ListItemsDialog.ClickListener {
    override fun onButtonClicked(dialog: ListItemsDialog) {
        dialog.dismiss()
    }
}
