package com.library.zomato.ordering.views

import android.content.Context
import com.library.zomato.ordering.treats.ListItemsDialog

/** The [ListItemsDialog] that the order summary shows under a title for an order's cancellation charges. */
class TitledItemsDialog(context: Context) : ListItemsDialog(context) {

    class Builder(context: Context) : ListItemsDialog.Builder(context) {
        override fun show(): TitledItemsDialog = TitledItemsDialog(context).also {
            it.bind(this)
            it.show()
        }
    }
}
