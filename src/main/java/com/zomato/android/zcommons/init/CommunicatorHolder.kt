/*
 * Forwards to ZCommonsInit's communicator and the module handler registry.
 */
package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/** Same as [ZCommonsInit]. */
object CommunicatorHolder {
    /**
     * Read through on each access, so it throws until the app sets a communicator.
     */
    @JvmStatic
    val communicator: Communicator
        get() = ZCommonsInit.communicator

    /**
     * A null or unregistered tag falls back to the app's handler, or null without a communicator.
     */
    @JvmStatic
    fun getClickActionHandler(tag: String?): BaseCommonsClickActionHandler? = ClickActionHandlerRegistry.getHandler(tag)
}
