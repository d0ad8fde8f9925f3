package com.library.zomato.ordering.menucart.models

/** State of the "call server" (call the waiter) button of a dine-in table; [value] is sent as is. */
enum class CallServerStates(val value: String) {
    ACTIVE("active")
}
