package com.library.zomato.ordering.menucart.rv.data.explore

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu explore row; no file gives it members. */
class MenuExploreItemData : UniversalRvData
