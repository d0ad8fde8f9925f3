package com.zomato.ui.lib.organisms.snippets.tips

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Tips snippet type 1: the tip row of a cart. Spacing rules only tell it apart by its type. */
class ZTipsSnippetDataType1 : BaseSnippetData()
