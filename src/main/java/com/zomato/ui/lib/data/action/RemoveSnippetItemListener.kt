package com.zomato.ui.lib.data.action

/**
 * A screen that can drop one of its snippets on a "remove_snippet_item" action.
 */
interface RemoveSnippetItemListener {
    fun removeSnippetItem(removeSnippetItemActionData: RemoveSnippetItemActionData)
}
