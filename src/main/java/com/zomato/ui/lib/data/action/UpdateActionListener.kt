package com.zomato.ui.lib.data.action

/**
 * A screen that updates one of its snippets in place on an "update_snippet" action.
 */
interface UpdateActionListener : UpdateSnippetListener
