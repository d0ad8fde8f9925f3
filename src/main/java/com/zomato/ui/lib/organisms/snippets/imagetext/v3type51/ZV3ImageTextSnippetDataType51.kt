package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 51, one of the menu's listing snippets. */
class ZV3ImageTextSnippetDataType51 : ListingSnippetData()
