package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** A cart row that is a checkbox; a tap anywhere on the row flips it. */
class CartCheckboxViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
