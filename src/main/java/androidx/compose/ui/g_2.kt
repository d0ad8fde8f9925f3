package androidx.compose.ui

import com.zomato.android.zcommons.init.Communicator
import com.zomato.android.zcommons.init.ZCommonsInit
import com.library.zomato.ordering.init.OrderingCommunicator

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

    /** The ordering screens' communicator, set by the app when ordering starts; null until then. */
    @JvmField
    var d: OrderingCommunicator? = null

}
