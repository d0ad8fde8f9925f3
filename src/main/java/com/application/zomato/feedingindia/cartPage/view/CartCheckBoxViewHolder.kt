package com.application.zomato.feedingindia.cartPage.view

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem

/** A cart row that is one check box over a selectable item ([data]); a check is told to [checkBoxListener]. */
class CartCheckBoxViewHolder(val checkBox: CheckBox, val checkBoxListener: CheckBoxListener?) : RecyclerView.ViewHolder(checkBox) {
    var data: SelectableItem? = null

    interface CheckBoxListener {
        fun onCheckBoxChanged(isChecked: Boolean, data: SelectableItem)
    }
}
