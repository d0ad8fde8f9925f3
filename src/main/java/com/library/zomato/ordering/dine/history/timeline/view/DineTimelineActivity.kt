package com.library.zomato.ordering.dine.history.timeline.view

import androidx.appcompat.app.AppCompatActivity

/** The dine order timeline page; its back button goes back. */
class DineTimelineActivity : AppCompatActivity()
