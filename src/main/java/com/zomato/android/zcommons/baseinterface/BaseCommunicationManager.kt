/*
 * A lazily created, process-wide list of weak listener references. register and unregister first
 * drop collected pages and any entry for the same listener, so each page is held at most once.
 */
package com.zomato.android.zcommons.baseinterface

import java.lang.ref.WeakReference

/** Passes app-wide messages to the pages registered for them. Pages are held weakly. */
class BaseCommunicationManager private constructor() {
    private val listeners = ArrayList<WeakReference<BaseCommunicationListener>>()

    fun register(listener: BaseCommunicationListener) {
        listeners.removeAll { it.get() == null || it.get() === listener }
        listeners.add(WeakReference(listener))
    }

    fun unregister(listener: BaseCommunicationListener) {
        listeners.removeAll { it.get() == null || it.get() === listener }
    }

    fun send(key: String, data: Any?) {
        // Sends to a new list of the live pages, so a page that unregisters during onCommunication
        // does not disturb the loop.
        listeners.mapNotNull { it.get() }.forEach { it.onCommunication(key, data) }
    }

    companion object {
        private val shared by lazy { BaseCommunicationManager() }

        @JvmStatic
        fun getInstance(): BaseCommunicationManager = shared
    }
}
