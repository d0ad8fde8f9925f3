// The ordering library's callback role that LocationCallbackDispatcher takes on; no file calls a member of it.
package com.library.zomato.ordering.utils

/** A callback handed to the ordering library; it asks nothing of its holder here. */
interface OrderingCallback
