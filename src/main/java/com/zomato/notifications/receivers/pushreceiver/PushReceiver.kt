/*
 * Holds only the callback that is told a push arrived.
 */
package com.zomato.notifications.receivers.pushreceiver

class PushReceiver {

    interface OnPushListener {
        fun onPushReceived()
    }
}
