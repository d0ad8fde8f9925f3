package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Image text snippet v2 type 72. Spacing rules only tell it apart by its type. */
class V2ImageTextSnippetDataType72 : BaseSnippetData()
