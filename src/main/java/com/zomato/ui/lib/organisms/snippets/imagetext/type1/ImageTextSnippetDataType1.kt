package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 1: an image with a title and subtitle. */
class ImageTextSnippetDataType1 : ListingSnippetData()
