package com.library.zomato.ordering.utils

/** EventBus key of the dine welcome page's events (e.g. "dine_event_welcome_screen_navigation"). */
object DineWelcomeEventKey
