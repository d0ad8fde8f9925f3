package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12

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

    /** A healthy meal's header: the dish's nutrition, the restaurant's card, the flow and the dish's tags. */
    var nutrition: TextData? = null
    var resCardData: ZV2ResCardData12? = null
    var menuType: CustomizationType? = null
    var tagsList: List<TagData> = emptyList()

    var isTruncated: Boolean = true
        private set

    fun setTruncate(truncate: Boolean) {
        isTruncated = truncate
    }
}
