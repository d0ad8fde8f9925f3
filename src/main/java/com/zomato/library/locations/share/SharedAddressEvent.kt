package com.zomato.library.locations.share

/**
 * One-shot events of the shared-address screen.
 */
sealed class SharedAddressEvent {
    /** Close the screen. */
    object Close : SharedAddressEvent()

    /** Show [message] to the user. */
    class ShowMessage(val message: String) : SharedAddressEvent()
}
