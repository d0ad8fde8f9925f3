package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 28: an image with a title and subtitle. */
class ImageTextSnippetDataType28 : ListingSnippetData()
