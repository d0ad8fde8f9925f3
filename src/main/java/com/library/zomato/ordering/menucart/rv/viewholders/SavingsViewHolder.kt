package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A cart savings row ([item]); its taps go to [listener] with the row's loader id. */
class SavingsViewHolder(itemView: View, val listener: SavingsListener?) : RecyclerView.ViewHolder(itemView) {

    var item: SavingsDataItem? = null

    /** The cart page: runs the row's and its buttons' actions. */
    interface SavingsListener {
        fun onSavingsItemClicked(clickAction: ActionItemData?, loaderSourceId: String?)
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)
        fun onBottomButtonClicked(buttonData: ButtonData?)
    }
}
