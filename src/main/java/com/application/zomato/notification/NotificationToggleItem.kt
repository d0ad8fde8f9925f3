package com.application.zomato.notification

/** A notification setting row with an on/off switch; the [listener] hears the switch turned. */
class NotificationToggleItem {

    /** Hears the row's switch turned on or off. */
    interface Listener {
        fun onNotificationToggled(isChecked: Boolean)
    }

    var listener: Listener? = null
}
