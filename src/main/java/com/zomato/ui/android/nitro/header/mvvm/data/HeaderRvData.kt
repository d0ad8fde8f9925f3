package com.zomato.ui.android.nitro.header.mvvm.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A section header row: a [title] and a [subtitle]. */
open class HeaderRvData() : CustomRecyclerViewData() {

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    constructor(title: String?, subtitle: String?) : this() {
        this.title = title
        this.subtitle = subtitle
    }
}
