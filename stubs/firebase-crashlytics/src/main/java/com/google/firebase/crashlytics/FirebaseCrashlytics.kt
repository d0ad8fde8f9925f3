package com.google.firebase.crashlytics

/**
 * Stand-in for Firebase Crashlytics' client (firebase-crashlytics is not served): it sends no crash
 * reports, so a breadcrumb given to [log] goes nowhere.
 */
class FirebaseCrashlytics private constructor() {

    /** Would add [message] to the next crash report; none is sent. */
    fun log(message: String) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
