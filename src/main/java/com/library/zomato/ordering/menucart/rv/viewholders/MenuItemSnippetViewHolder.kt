package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A dish row drawn as a snippet, with a button under the dish ([MenuItemData.bottomButton]). */
class MenuItemSnippetViewHolder(
    itemView: View,
    val viewModel: MenuItemVM,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBottomButtonClicked(item: MenuItemData, clickAction: ActionItemData?)
    }
}
