package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The header row of the item customisation page: the dish ([itemId] of [categoryId]), its title
 * and first subtitle, whether it is bookmarked ([state]) and whether its text is cut short.
 */
class MenuCustomisationHeaderData(
    val itemId: String? = null,
    val categoryId: String? = null,
    val title: String? = null,
    val subtitle1: String? = null,
    var state: ToggleState? = null,
    val favButton: SocialButtonData? = null,
    val shareButton: SocialButtonData? = null
) : UniversalRvData {

    var isTruncated: Boolean = true
        private set

    fun setTruncate(truncate: Boolean) {
        isTruncated = truncate
    }
}
