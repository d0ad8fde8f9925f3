package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A shimmer row standing in for a menu row while the menu refreshes. */
class RefreshMenuShimmerData : UniversalRvData
