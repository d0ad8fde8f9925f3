package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on a crystal type 6 snippet: the snippet itself, an item's action, and its buttons (the bottom one's tap is ignored unless a screen takes it). */
interface CrystalSnippetType6Interaction {
    fun onCrystalSnippetType6Click(item: CrystalSnippetDataType6?)
    fun onItemActionClick(data: ActionItemData?, item: CrystalSnippetDataType6?)
    fun onPrimaryButtonClick(data: ActionItemData?)
    fun onSecondaryButtonClick(data: ActionItemData?)
    fun onRightButtonClick(data: ActionItemData?)
    fun onCrystalSnippetType6BottomButtonClicked(clickAction: ActionItemData?) {}
    fun onBottomMessageContainerClicked(clickAction: ActionItemData?) {}
    /** The right icon was tapped; ignored unless a screen takes it. */
    fun onIconClicked(clickAction: ActionItemData?, item: CrystalSnippetDataType6?) {}
}
