/*
 * Implements the push receiver's callback for the profile screen and holds the profile fragment
 * given at construction.
 */
package com.application.zomato.user.profile.views

import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class PushActionListener(private val profileFragment: ProfileFragment,
                         toolbar: ZToolBar)
    : PushReceiver.OnPushListener {

    override fun onPushReceived() {
        // Nothing is updated when a push arrives.
    }
}
