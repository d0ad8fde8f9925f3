package com.application.zomato.newRestaurant.view

import com.application.zomato.tabbed.fragment.EmptyActionListener

/** The name the menu page gives the [EmptyActionListener] of its action buttons' tooltips. */
typealias TooltipCallback = EmptyActionListener
