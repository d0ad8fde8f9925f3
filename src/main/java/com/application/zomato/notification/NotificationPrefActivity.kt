package com.application.zomato.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker

/**
 * The user's notification preferences, which are the system's notification settings of the app:
 * this page opens them (reporting where from) and closes.
 */
class NotificationPrefActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = TableEventTracker.Builder()
        event.eventName = "notification_settings_opened"
        event.source = intent.getStringExtra(EXTRA_SOURCE)
        Jumbo.recordEvent(event.build())
        startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        finish()
    }

    companion object {
        const val EXTRA_SOURCE = "source"

        fun newIntent(context: Context, source: String?): Intent =
            Intent(context, NotificationPrefActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
