package com.application.zomato.newRestaurant.view

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper

/** The name the menu page gives the [NitroTooltipHelper] it keeps for its tooltips. */
typealias TooltipHelper = NitroTooltipHelper
