package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import com.application.zomato.R

/** A section title row with a "see all" text, which shows and hides through [transition]. */
class TitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root: ViewGroup = itemView as ViewGroup
    val seeAllTV: TextView = itemView.findViewById(R.id.title_vh_see_all)
    val transition: Transition = AutoTransition()
}
