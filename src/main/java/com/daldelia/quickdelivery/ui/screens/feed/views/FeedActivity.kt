package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The quick-delivery feed page: it shows the [FeedFragment] feed. */
class FeedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, FeedFragment()).commit()
        }
    }
}
