package androidx.compose.ui.graphics

import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.initialise.MediaKitCommunicator

/**
 * The media kit's communicator as the camera pages read it ([MediaKit.communicator]): reading it
 * while the app has not set one throws, as a lateinit property would.
 */
object MediaKitCommunicatorAccess {
    @JvmStatic
    val communicator: MediaKitCommunicator
        get() = MediaKit.communicator
            ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")

    /** [communicator] under its field's name. */
    @JvmStatic
    val requiredCommunicator: MediaKitCommunicator
        get() = communicator
}
