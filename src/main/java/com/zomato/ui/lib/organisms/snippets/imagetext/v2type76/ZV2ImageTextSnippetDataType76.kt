package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 76: an image, a title and a subtitle, with a tap action. */
class ZV2ImageTextSnippetDataType76 : ListingSnippetData()
