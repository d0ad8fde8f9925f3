package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 18: an image with a title and subtitle. */
class ImageTextSnippetDataType18 : ListingSnippetData()
