package com.library.zomato.ordering.utils

/** EventBus key posted when a menu item's customisation sheet opens. */
object MenuCustomizationOpenedEvent
