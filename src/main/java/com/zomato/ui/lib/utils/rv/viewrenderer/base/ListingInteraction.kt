package com.zomato.ui.lib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/** What a page does on the taps of its listing rows: each tap runs the tapped row's click action. */
abstract class ListingInteraction : ListingSnippetInteraction, ZImageTextSnippetType13.Interaction, SnippetHeaderType4View.Listener {

    abstract fun handleClickAction(actionItemData: ActionItemData?)

    override fun onListingSnippetClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) = handleClickAction(data.clickAction)

    override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    /** Section headers carry no action. */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) = Unit
}
