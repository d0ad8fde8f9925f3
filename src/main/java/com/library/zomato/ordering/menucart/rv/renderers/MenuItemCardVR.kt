/*
 * Renders the menu's dish rows by inflating menu_item_card for each holder, and leaves all binding
 * of MenuItemData to MenuItemCardViewHolder.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The dish rows of the menu's own list; taps on a row's stepper go to [interaction]. */
class MenuItemCardVR(private val interaction: MenuItemCardViewHolder.StepperInteraction?) :
    ViewRenderer<MenuItemData, MenuItemCardViewHolder>(MenuItemData::class.java) {

    /**
     * Every created holder gets its own new MenuItemVM, which stays with that holder across
     * rebinds, while all holders share one interaction.
     */
    override fun createViewHolder(parent: ViewGroup): MenuItemCardViewHolder =
        MenuItemCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item_card, parent, false), MenuItemVM(), interaction)

    override fun bindView(item: MenuItemData, holder: MenuItemCardViewHolder) = holder.bind(item)
}
