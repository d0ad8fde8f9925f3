package androidx.compose.ui

import com.zomato.android.zcommons.init.Communicator
import com.zomato.android.zcommons.init.ZCommonsInit
import com.library.zomato.ordering.init.OrderingInitializer

/**
 * The commons layer's communicator as screens check it before a call that needs it (stories,
 * alert popups, api-on-tap): [communicator] throws while the app has not set it, [b] is null then.
 */
object g_2 {
    @JvmStatic
    val communicator: Communicator
        get() = ZCommonsInit.communicator

    @JvmStatic
    val b: Communicator?
        get() = ZCommonsInit.communicatorOrNull()

    /** The ordering SDK's initializer, which the app sets when it starts the SDK; null until then. */
    @JvmField
    var d: OrderingInitializer? = null
}
