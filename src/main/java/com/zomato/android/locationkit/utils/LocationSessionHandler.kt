package com.zomato.android.locationkit.utils

import java.util.UUID

/**
 * Id of the current location session: every location search flow and its analytics events share
 * it until updateSession starts a new one.
 */
class LocationSessionHandler {
    companion object {
        @JvmField
        val COMPANION: Companion = this

        private var sessionId: String = UUID.randomUUID().toString()

        @JvmStatic
        fun getSessionId(): String = sessionId

        @JvmStatic
        fun updateSession() {
            sessionId = UUID.randomUUID().toString()
        }
    }
}
