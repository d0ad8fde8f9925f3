package com.library.zomato.ordering.utils

/** EventBus key posted when a dine-in suborder is placed ("dine_event_suborder_placed"). */
object DineSuborderPlacedEventKey
