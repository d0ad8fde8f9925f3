package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/** Entry point of the commons layer: the app's [communicator] and the modules' click handlers. */
object ZCommonsInit {

    @JvmStatic
    var communicator: Communicator
        get() = Communicator.communicator
        set(value) {
            Communicator.communicator = value
        }

    @JvmStatic
    fun communicatorOrNull(): Communicator? = try {
        Communicator.communicator
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    @JvmStatic
    fun getClickActionHandler(tag: String?): BaseCommonsClickActionHandler? = ClickActionHandlerRegistry.getHandler(tag)
}
