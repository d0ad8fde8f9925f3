package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's payment button row; a tap on a button with payment data goes to [interaction]. */
class PaymentButtonViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPaymentButtonClicked(data: PaymentsDataWrapper, buttonData: ButtonData)
    }
}
