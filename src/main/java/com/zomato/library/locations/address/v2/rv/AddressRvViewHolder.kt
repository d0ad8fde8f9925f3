package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of a saved address row; [statusView] shows while the address is being updated. */
class AddressRvViewHolder(itemView: View, val statusView: View) : RecyclerView.ViewHolder(itemView)
