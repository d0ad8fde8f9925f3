package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 29: an image with a title and subtitle, and the action a tap runs. */
class ImageTextSnippetDataType29 : ListingSnippetData()
