package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 57: an image with a title and subtitle, and what a tap does. */
class ZV3ImageTextSnippetDataType57 : ListingSnippetData()
