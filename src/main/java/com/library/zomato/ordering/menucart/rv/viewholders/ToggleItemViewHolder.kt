package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

/** A row that is a single on/off toggle; a tap anywhere on the row flips it. */
class ToggleItemViewHolder(val toggleButton: CompoundButton) : RecyclerView.ViewHolder(toggleButton)
