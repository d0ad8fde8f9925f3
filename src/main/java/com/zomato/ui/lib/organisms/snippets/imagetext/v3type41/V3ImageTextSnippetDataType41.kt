package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 41: an image with a title and subtitle, and what a tap does. */
class V3ImageTextSnippetDataType41 : ListingSnippetData()
