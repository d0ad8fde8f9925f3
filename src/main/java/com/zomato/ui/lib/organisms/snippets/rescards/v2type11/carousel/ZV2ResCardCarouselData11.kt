package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Restaurant card v2 type 11 shown as a carousel of images. */
class ZV2ResCardCarouselData11 : ListingSnippetData()
