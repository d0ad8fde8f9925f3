package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A recommended dish row; no file gives it members. */
class MenuRecommendedItemDataV3 : UniversalRvData
