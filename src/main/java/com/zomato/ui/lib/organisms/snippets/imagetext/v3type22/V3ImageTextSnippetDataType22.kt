package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Image text snippet v3 type 22. Spacing rules only tell it apart by its type. */
class V3ImageTextSnippetDataType22 : BaseSnippetData()
