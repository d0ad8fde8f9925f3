package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The row of the menu holding its search bar and filter pills. */
class MenuFilterSearchData(val searchHint: String? = null) : UniversalRvData {
    /** The list's background colour while this row shows. */
    var defaultBgColorInt: Int? = null
}
