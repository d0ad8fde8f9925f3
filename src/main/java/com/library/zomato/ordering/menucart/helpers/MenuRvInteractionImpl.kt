package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the rows of a menu list ask of their page ([activity], opened from [source]): their actions
 * go to the menu's [viewModel].
 */
class MenuRvInteractionImpl(
    val activity: FragmentActivity,
    val source: String,
    val viewModel: MenuViewModel
) : MenuRvInteraction {

    override fun triggerSnippetUpdateAction(action: ActionItemData?, oldSnippetId: String?) {
        action?.let { viewModel.handleActionItemClick(it) }
    }
}
