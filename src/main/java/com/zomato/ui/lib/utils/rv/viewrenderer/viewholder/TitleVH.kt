package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * A section title row with a "see all" text, which shows and hides through [transition]; a tap on
 * it hands the bound [data] to [listener] (through [MultiTypeClickListener] type 7).
 */
class TitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root: ViewGroup = itemView as ViewGroup
    val seeAllTV: TextView = itemView.findViewById(R.id.title_vh_see_all)
    val transition: Transition = AutoTransition()

    /** What a screen does on the tap of the title's "see all". */
    interface Listener {
        fun titleButtonClicked(data: TitleRvData)
    }

    var data: TitleRvData? = null
    var listener: Listener? = null

    init {
        seeAllTV.setOnClickListener(MultiTypeClickListener(this, 7))
    }
}
