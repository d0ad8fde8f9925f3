package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks a row whose bookmark a page updates when a bookmark action succeeds. No caller reads a
 * member through this type, so it declares none.
 */
interface BookmarkSnippetData
