package com.library.zomato.ordering.utils

/** EventBus key of ordering events (e.g. an order was placed) the app's pages listen to. */
object OrderingEvent
