package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of crystal snippet v2 type 3; a tap on its bottom button goes to [listener]. */
class CrystalType3Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBottomButtonClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType3)
    }
}
