package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Header snippet type 7 (see [ZHeaderSnippetType7]): a page's header. */
class HeaderSnippetDataType7 : BaseSnippetData()
