package com.library.zomato.ordering.utils

/** EventBus key of dine-in events (e.g. "dine_event_payment_success") that the dine pages listen to. */
object DineEventKey
