/*
 * Callbacks a host implements to receive taps on a crystal type 6 snippet or on its right-side
 * item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface Type6Interaction {
    fun onCrystalSnippetType6RightItemClicked(
        clickAction: ActionItemData?,
        snippetData: CrystalSnippetDataType6
    )
    fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6)
}
