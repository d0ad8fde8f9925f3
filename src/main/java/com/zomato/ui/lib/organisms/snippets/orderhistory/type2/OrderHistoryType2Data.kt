package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Order history snippet type 2: a past order's image, title and subtitle, and what a tap does. */
class OrderHistoryType2Data : ListingSnippetData()
