package androidx.compose.ui.graphics

/**
 * The camera pages' hooks into the app: they tell it of a picture taken, a flash toggled and an
 * action tapped. R8 merged this app holder into a class of a library package; the app sets
 * [communicator] when it starts, and a camera click before that throws, as a lateinit read does.
 */
object u1 {

    interface Communicator {
        fun onTakePicture()
        fun onFlashToggled()
        fun onActionClicked()
    }

    lateinit var communicator: Communicator

    /** Same as [communicator]. */
    val e: Communicator
        get() = communicator
}
