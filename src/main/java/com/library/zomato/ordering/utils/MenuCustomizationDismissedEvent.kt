package com.library.zomato.ordering.utils

/** EventBus key posted when a menu item's customisation sheet is dismissed. */
object MenuCustomizationDismissedEvent
