package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks a row whose bookmark a page updates when a bookmark action succeeds.
 */
interface BookmarkSnippetData
