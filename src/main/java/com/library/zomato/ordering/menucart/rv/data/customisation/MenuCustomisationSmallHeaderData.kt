package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The compact header row of the item customisation page (it sticks to the top when scrolled). */
class MenuCustomisationSmallHeaderData(
    val title: String? = null,
    val subtitle: String? = null,
    var state: ToggleState? = null,
    val favButton: SocialButtonData? = null,
    val shareButton: SocialButtonData? = null
) : UniversalRvData
