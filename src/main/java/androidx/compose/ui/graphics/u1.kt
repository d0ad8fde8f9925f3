package androidx.compose.ui.graphics

import com.zomato.android.zmediakit.photos.photos.view.CameraCommunicator

/** The camera screens' communicator, set by the app; reading it before it is set throws. */
object u1 {
    @JvmStatic
    lateinit var e: CameraCommunicator

    @JvmStatic
    val communicator: CameraCommunicator
        get() = e
}
