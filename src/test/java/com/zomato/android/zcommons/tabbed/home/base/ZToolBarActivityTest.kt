package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZToolBarActivityTest {

    class TitledPage : ZToolBarActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.application.zomato.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
            setupToolbar("Reviews", true, 1, null)
        }
    }

    class TabbedPage : ZToolBarActivity() {
        var onFirstTab = false
        override fun handleBackPress(): Boolean {
            if (onFirstTab) return false
            onFirstTab = true
            return true
        }
    }

    @Test
    fun toolbarBackArrowFinishesThePage() {
        val activity = Robolectric.buildActivity(TitledPage::class.java).setup().get()
        assertEquals("Reviews", activity.supportActionBar?.title)
        assertFalse(activity.isFinishing)

        // The toolbar's back arrow is dispatched to the page as the home menu item.
        val navButton = (0 until activity.toolbar!!.childCount)
            .map { activity.toolbar!!.getChildAt(it) }
            .first { it is android.widget.ImageButton }
        navButton.performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun backIsFirstOfferedToThePage() {
        val activity = Robolectric.buildActivity(TabbedPage::class.java).setup().get()
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertFalse("a consumed back press keeps the page", activity.isFinishing)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
