package com.zomato.android.zcommons.sticky

/** The sticky header container of the ui library, under the name the commons screens import. */
typealias StickyHeadContainer = com.zomato.ui.android.sticky.StickyHeadContainer
