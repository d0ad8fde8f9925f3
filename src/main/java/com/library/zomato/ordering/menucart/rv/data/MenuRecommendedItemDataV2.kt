package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A recommended dish row; [positionInRecommendationList] is its place in the list. */
class MenuRecommendedItemDataV2 : UniversalRvData {
    var positionInRecommendationList: Int = 0
}
