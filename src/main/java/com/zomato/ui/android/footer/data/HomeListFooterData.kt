package com.zomato.ui.android.footer.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The footer row at the end of a home list: the [disclaimer] text, the [disclaimerUrl] it links to
 * and the advertising policy text.
 */
data class HomeListFooterData(
    val disclaimer: String?,
    val disclaimerUrl: String?,
    val advertisingPolicy: String?
) : UniversalRvData
