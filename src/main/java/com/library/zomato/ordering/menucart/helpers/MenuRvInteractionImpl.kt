package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the rows of a menu list ask of their page ([activity], opened from [source]): their actions
 * and their dishes' steppers go to the menu's [viewModel].
 */
class MenuRvInteractionImpl(
    val activity: FragmentActivity,
    val source: String,
    val viewModel: MenuViewModel
) : MenuRvInteraction, MenuItemCardViewHolder.StepperInteraction {

    override fun triggerSnippetUpdateAction(action: ActionItemData?, oldSnippetId: String?) {
        action?.let { viewModel.handleActionItemClick(it) }
    }

    /** The dish's add or plus: one more of it goes into the cart. */
    override fun onStepperIncreased(item: MenuItemData?) {
        item?.let { viewModel.addItem(it, null, 0, source) }
    }

    /** The dish's minus: one fewer of it in the cart. */
    override fun onStepperDecreased(item: MenuItemData?) {
        item?.let { viewModel.removeItem(it, 0, it.categoryId.orEmpty()) }
    }

    override fun onStepperIncrementFail(item: MenuItemData?) = Unit

    override fun onItemClicked(item: MenuItemData?) = viewModel.onItemClicked(item)

    override fun onMenuItemDescClicked(item: MenuItemData) = viewModel.onMenuItemDescClicked(item)

    override fun onARButtonClicked(item: MenuItemData?) = viewModel.onARButtonClicked(item)

    override fun onMenuItemClicked(item: MenuItemData, position: Int) = viewModel.onMenuItemClicked(item, position)

    override fun onMenuItemDescriptionExpanded(item: MenuItemData) = viewModel.onMenuItemDescriptionExpanded(item)
}
