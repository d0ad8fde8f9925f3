package com.library.zomato.ordering.menucart.tracking

/** Tracking helper the menu's view model holds (MenuViewModel.trackingHelper). */
class MenuTrackingHelper2
