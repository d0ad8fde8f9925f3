package com.zomato.ui.android.footer.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The footer row at the end of a home list: the [disclaimer] text, the [disclaimerUrl] it links to
 * and the advertising policy text. As a list item it is of type [TYPE_FOOTER].
 */
data class HomeListFooterData(
    val disclaimer: String?,
    val disclaimerUrl: String?,
    val advertisingPolicy: String?
) : UniversalRvData, RecyclerItem {

    override fun getType(): Int = TYPE_FOOTER

    companion object {
        const val TYPE_FOOTER = 999
    }
}
