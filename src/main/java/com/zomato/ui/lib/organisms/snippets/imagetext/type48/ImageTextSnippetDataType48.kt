package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 48: an image with a title and subtitle, and what a tap does. */
class ImageTextSnippetDataType48 : ListingSnippetData()
