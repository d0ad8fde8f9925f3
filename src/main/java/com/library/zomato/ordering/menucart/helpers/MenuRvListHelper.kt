package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.renderers.MenuCategoryHeaderVR
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemCardVR
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardViewHolder
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** Sets up the lists of the menu page. */
object MenuRvListHelper {

    /**
     * The renderers of a menu list, their rows' taps going to [interaction] ([rvInteraction] for the
     * menu's own rows); [isCart] for the cart's list. The menu's category headers and dish rows come
     * first, the dishes' steppers going to [rvInteraction].
     */
    @JvmStatic
    fun getInitialItems(interaction: Any?, rvInteraction: MenuRvInteraction?, isCart: Boolean): MutableList<Any> =
        SnippetRendererUtils.getRenderers(
            interaction ?: rvInteraction,
            listOf(MenuCategoryHeaderVR(), MenuItemCardVR(rvInteraction as? MenuItemCardViewHolder.StepperInteraction)),
        )
}
