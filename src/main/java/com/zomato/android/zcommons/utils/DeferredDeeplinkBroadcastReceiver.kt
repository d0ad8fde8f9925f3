/*
 * The receiver's registration follows a lifecycle. The constructor adds it as an observer, onStart
 * registers it for a single action, and onStop unregisters it, so broadcasts sent while stopped
 * are missed.
 */
package com.zomato.android.zcommons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells [listener] when a deferred deeplink (one that arrived with the install, resolved after
 * the app opened) is ready. It listens only while [lifecycleOwner] is started.
 */
class DeferredDeeplinkBroadcastReceiver(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val listener: DeferredDeeplinkListener
) : BroadcastReceiver(), DefaultLifecycleObserver {

    interface DeferredDeeplinkListener {
        fun onDeferredDeeplinkReceived()
    }

    init {
        // An owner that is already started replays onStart to a new observer, so a receiver built
        // late still registers.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions are ignored, and the listener gets nothing from the intent.
        if (intent?.action == ACTION_DEFERRED_DEEPLINK) listener.onDeferredDeeplinkReceived()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Because the receiver is not exported, only broadcasts from within the app reach it.
        ContextCompat.registerReceiver(context, this, IntentFilter(ACTION_DEFERRED_DEEPLINK), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        context.unregisterReceiver(this)
    }

    companion object {
        const val ACTION_DEFERRED_DEEPLINK = "com.zomato.android.zcommons.DEFERRED_DEEPLINK_RECEIVED"
    }
}
