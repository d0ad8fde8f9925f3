package com.library.zomato.ordering.utils

/** The ordering library's key on the EventBus: the event's data names what happened (e.g. a dine order created). */
object StaticUtils
