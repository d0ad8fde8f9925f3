package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Restaurant card v2 type 11 shown with a video. */
class ZV2ResCardVideoData11 : ListingSnippetData()
