package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.social.SocialButtonData

/** What the smart menu loaded: its [restaurant] and its social buttons by name ("share"). */
class SmartMenuRepository(
    val restaurant: Restaurant? = null,
    val socialButtonMap: Map<String, SocialButtonData>? = null
)
