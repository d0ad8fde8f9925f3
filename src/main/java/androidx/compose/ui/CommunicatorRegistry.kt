package androidx.compose.ui

import com.zomato.android.zcommons.init.Communicator
import com.zomato.android.zcommons.init.ZCommonsInit
import com.library.zomato.ordering.init.OrderingInitializer

/**
 * The commons layer's communicator as screens check it before a call that needs it (stories,
 * alert popups, api-on-tap): [communicator] throws while the app has not set it, [communicatorOrNull] is null then.
 */
object CommunicatorRegistry {
    @JvmStatic
    val communicator: Communicator
        get() = ZCommonsInit.communicator

    @JvmStatic
    val communicatorOrNull: Communicator?
        get() = ZCommonsInit.communicatorOrNull()

    /** The ordering SDK's initializer, which the app sets when it starts the SDK; null until then. */
    @JvmField
    var orderingInitializer: OrderingInitializer? = null
}
