package com.library.zomato.ordering.crystal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the order tracking (crystal) list, with the [listener] its taps go to; no file shows the
 * listener's own type or calls it, so it is held as given.
 */
class CrystalViewHolder(itemView: View, val listener: Any?) : RecyclerView.ViewHolder(itemView)
