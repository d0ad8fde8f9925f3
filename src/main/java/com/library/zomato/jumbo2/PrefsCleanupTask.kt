package com.library.zomato.jumbo2

import android.content.SharedPreferences
import android.os.AsyncTask

/**
 * Removes the queue keys an older Jumbo kept in the app's preferences.
 */
@Suppress("DEPRECATION")
class PrefsCleanupTask(private val pref: SharedPreferences) : AsyncTask<Void, Void, Void>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Void? {
        pref.edit()
            .remove("payload_queue_key")
            .remove("batching_helper_key")
            .remove("payload_queue_key_flattened")
            .apply()
        return null
    }
}
