package com.library.zomato.ordering.dine.history.timeline.view

import androidx.appcompat.app.AppCompatActivity

/** Stand-in: the dine order timeline page; its back button goes back. */
class DineTimelineActivity : AppCompatActivity()
