package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 44: an image with a title and subtitle. */
class V2ImageTextSnippetDataType44 : ListingSnippetData()
