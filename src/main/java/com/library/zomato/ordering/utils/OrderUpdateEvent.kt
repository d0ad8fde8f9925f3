package com.library.zomato.ordering.utils

/** EventBus key of an update to an order; membership pages refresh on it. */
object OrderUpdateEvent
