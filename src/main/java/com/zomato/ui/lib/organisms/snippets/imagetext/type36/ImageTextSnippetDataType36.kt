package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 36 (a menu item's description): an image with a title and subtitle. */
class ImageTextSnippetDataType36 : ListingSnippetData()
