package com.library.zomato.ordering.utils

/** EventBus key of cart events, e.g. the cart changed and the pages showing it reload. */
object CartEventType
