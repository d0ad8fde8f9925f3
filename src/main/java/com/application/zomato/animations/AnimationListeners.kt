package com.application.zomato.animations

/**
 * Listeners of the app's animated popups. The files name only [OnDismissListener], told when a
 * popup has been dismissed.
 */
object AnimationListeners {

    /** Told when the popup has been dismissed. */
    interface OnDismissListener {
        fun onDismiss()
    }
}
