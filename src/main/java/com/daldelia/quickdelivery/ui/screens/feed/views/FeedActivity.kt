package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.appcompat.app.AppCompatActivity

/** The quick-delivery feed page; its back button leaves it and its address bar opens the address selection. */
class FeedActivity : AppCompatActivity()
