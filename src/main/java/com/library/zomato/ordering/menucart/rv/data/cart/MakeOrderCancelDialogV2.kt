package com.library.zomato.ordering.menucart.rv.data.cart

import android.view.View
import androidx.fragment.app.DialogFragment

/** Shown while an order is being placed; its cancel button stops the order before it goes out. */
class MakeOrderCancelDialogV2 : DialogFragment() {

    var isCancelled = false
        private set

    companion object {
        /** The cancel button was tapped: the order is marked cancelled and the dialog closes. */
        @JvmStatic
        fun handleCancelClick(dialog: MakeOrderCancelDialogV2, view: View?) {
            dialog.isCancelled = true
            dialog.dismiss()
        }
    }
}
