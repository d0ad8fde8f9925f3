package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The quick-delivery feed page; its back button leaves it and its address bar opens the address selection. */
class FeedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, FeedFragment()).commit()
        }
    }
}
