package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.lib.utils.SnippetRendererUtils

/** Sets up the lists of the menu page. */
object MenuRvListHelper {

    /**
     * The renderers of a menu list, their rows' taps going to [interaction] ([rvInteraction] for the
     * menu's own rows); [isCart] for the cart's list.
     */
    @JvmStatic
    fun getInitialItems(interaction: Any?, rvInteraction: MenuRvInteraction?, isCart: Boolean): MutableList<Any> =
        SnippetRendererUtils.getRenderers(interaction ?: rvInteraction, emptyList())
}
