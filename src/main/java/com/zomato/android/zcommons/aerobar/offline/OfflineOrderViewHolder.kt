package com.zomato.android.zcommons.aerobar.offline

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of an order row of the offline (error) page; [root] is the row's view. */
class OfflineOrderViewHolder(val root: View) : RecyclerView.ViewHolder(root)
