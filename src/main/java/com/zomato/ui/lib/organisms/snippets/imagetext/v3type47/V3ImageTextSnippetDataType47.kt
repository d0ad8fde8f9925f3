package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 47: an image with a title and subtitle, and what a tap does. */
class V3ImageTextSnippetDataType47 : ListingSnippetData()
