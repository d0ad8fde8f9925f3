package com.daldelia.analyticsnotifier.eventdetail.activities

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows one tracked analytics event in full, given as the "event_key" extra. */
class ActivityEventDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScrollView(this).apply {
            addView(TextView(this@ActivityEventDetail).apply { text = intent.getStringExtra("event_key") })
        })
    }
}
