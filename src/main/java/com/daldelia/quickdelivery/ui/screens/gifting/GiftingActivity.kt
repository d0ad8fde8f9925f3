package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.appcompat.app.AppCompatActivity

/** The gift order page of quick delivery; its back button finishes it. */
class GiftingActivity : AppCompatActivity()
