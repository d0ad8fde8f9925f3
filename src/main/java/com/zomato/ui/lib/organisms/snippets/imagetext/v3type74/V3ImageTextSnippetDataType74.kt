package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 74: an image with a title and subtitle, and what a tap does. */
class V3ImageTextSnippetDataType74 : ListingSnippetData()
