package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 2: an image, a title and a subtitle, with a tap action. */
class V2ImageTextSnippetDataType2 : ListingSnippetData()
