package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

/** Told when a choose-snippet option ([ChooseSnippetItemVH]) is tapped or shown. */
interface ChooseSnippetItemInteraction {
    fun onChooseSnippetItemClick(chooseSnippetItemData: ChooseSnippetItemData)

    fun onChooseSnippetItemViewed(chooseSnippetItemData: ChooseSnippetItemData)
}
