package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

/** A tap on a tab of the restaurant page's tab row runs that tab's click action in [fragment]. */
class RestaurantTabSnippetListener(private val fragment: ResPageV2Fragment) : TabSnippetListener {

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, int: Int?) {
        fragment.actionHandler(baseTabSnippetItem?.getClickAction(), fragment.activity)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?) = Unit

    override fun onTabLayoutScrolled(tabPosition: Int) = Unit
}
