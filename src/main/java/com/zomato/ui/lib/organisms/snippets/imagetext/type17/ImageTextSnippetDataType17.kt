package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 17: an image with a title and subtitle. */
class ImageTextSnippetDataType17 : ListingSnippetData()
