package com.zomato.android.zcommons.init

/** Same as [ZCommonsInit]'s communicator. */
object CommonsInitializer {
    @JvmStatic
    val communicator: Communicator
        get() = ZCommonsInit.communicator
}
