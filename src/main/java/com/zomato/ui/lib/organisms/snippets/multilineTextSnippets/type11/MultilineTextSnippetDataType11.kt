package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Multiline text snippet type 11, one of the menu's listing snippets. */
class MultilineTextSnippetDataType11 : BaseSnippetData()
