package com.zomato.ui.lib.data.action

/**
 * A screen that performs the list actions of its snippets; of these, a "remove_snippet_item" action
 * drops a snippet.
 */
interface ActionPerformer : RemoveSnippetItemListener
