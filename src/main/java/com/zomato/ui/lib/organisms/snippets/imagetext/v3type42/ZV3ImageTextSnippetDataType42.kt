package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 42: an image, a title and a subtitle, with a tap action. */
class ZV3ImageTextSnippetDataType42 : ListingSnippetData()
