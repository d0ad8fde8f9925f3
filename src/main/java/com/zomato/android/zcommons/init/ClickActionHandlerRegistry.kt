package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/**
 * The click action handler of each module, by the module's tag ("Zomato", "DiningSdk",
 * "payments"...). A tag with no handler of its own gets the app's handler.
 */
object ClickActionHandlerRegistry {
    private val handlers = HashMap<String, BaseCommonsClickActionHandler>()

    @JvmStatic
    fun register(tag: String, handler: BaseCommonsClickActionHandler) {
        handlers[tag] = handler
    }

    @JvmStatic
    fun getHandler(tag: String?): BaseCommonsClickActionHandler? =
        tag?.let { handlers[it] } ?: ZCommonsInit.communicatorOrNull()?.getActionHandler()
}
