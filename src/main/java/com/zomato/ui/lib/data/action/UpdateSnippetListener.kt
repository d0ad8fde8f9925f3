package com.zomato.ui.lib.data.action

/**
 * A screen whose snippets can be updated in place by an "update_snippet" action.
 */
interface UpdateSnippetListener {
    fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData)
}
