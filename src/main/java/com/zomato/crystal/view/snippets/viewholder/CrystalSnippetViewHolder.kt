package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.MultiActionClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snippet row of the tracking page; a tap on it goes to [interaction] with its [data] ([MultiActionClickListener] kind 25). */
class CrystalSnippetViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSnippetClicked(data: UniversalRvData?)
    }

    var data: UniversalRvData? = null

    fun bind(item: UniversalRvData?) {
        data = item
        itemView.setOnClickListener(MultiActionClickListener(this, 25))
    }
}
