package com.library.zomato.ordering.utils

/** EventBus key of a dine-in payment result (e.g. "dine_event_payment_success"). */
object DinePaymentEventKey
