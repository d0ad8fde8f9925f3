package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.views.TitledItemsDialog

/** The button of the order summary's titled items dialog (cancellation charges): it closes the dialog. */
class TitledItemsDialogClickListener : TitledItemsDialog.ClickListener {
    override fun onButtonClicked(dialog: TitledItemsDialog) {
        dialog.dismiss()
    }
}
