/*
 * Forwards choose-snippet clicks on the instructions page to the fragment's view model, first the
 * item and then its click action. Both calls are skipped while viewModel is null.
 */
package com.library.zomato.ordering.instructions.view

import com.library.zomato.ordering.menucart.rv.viewholders.ChooseSnippetItemInteraction
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

class InstructionsChooseSnippetListener(private val fragment: InstructionsFragment) :
    ChooseSnippetItemInteraction {
    override fun onChooseSnippetItemClick(chooseSnippetItemData: ChooseSnippetItemData) {
        fragment.viewModel?.handleChooseSnippetItemClick(chooseSnippetItemData)
        fragment.viewModel?.handleClickAction(chooseSnippetItemData.clickAction)
    }

    /**
     * View events are ignored.
     */
    override fun onChooseSnippetItemViewed(chooseSnippetItemData: ChooseSnippetItemData) {
    }

}
