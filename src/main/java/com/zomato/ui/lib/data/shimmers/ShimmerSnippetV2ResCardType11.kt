package com.zomato.ui.lib.data.shimmers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The shimmer row shown in place of restaurant cards (v2 type 11) while they load. */
class ShimmerSnippetV2ResCardType11 : UniversalRvData
