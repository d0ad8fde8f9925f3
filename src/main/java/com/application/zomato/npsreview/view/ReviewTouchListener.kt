package com.application.zomato.npsreview.view

/** The shared touch listener under the name the cart holders use. */
typealias ReviewTouchListener = SwitchingTouchListener
