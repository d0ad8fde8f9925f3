package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 14: an image with a title and subtitle. */
class ImageTextSnippetDataType14 : ListingSnippetData()
