/*
 * Runs two activity subclasses of the toolbar base. The first sets up a titled toolbar with a back
 * arrow. It checks that the toolbar is the action bar's custom view and that tapping its left icon
 * finishes the page. The second checks that each back press goes first to handleBackPress, which
 * keeps the page open while it returns true.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZToolBarActivityTest {

    class TitledPage : ZToolBarActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is applied before super.onCreate so it is in place when the base class
            // builds its views.
            setTheme(com.application.zomato.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
            setupToolbar("Reviews", true, 1, null)
        }
    }

    class TabbedPage : ZToolBarActivity() {
        var onFirstTab = false
        /**
         * Consumes the first back press and declines the second, so the test sees the page kept
         * once and then finished.
         */
        override fun handleBackPress(): Boolean {
            if (onFirstTab) return false
            onFirstTab = true
            return true
        }
    }

    @Test
    fun toolbarBackArrowFinishesThePage() {
        val activity = Robolectric.buildActivity(TitledPage::class.java).setup().get()
        val zToolBar = activity.getZToolBar()!!
        assertSame("the page's toolbar shows as the action bar's view", zToolBar, activity.supportActionBar?.customView)
        assertEquals("Reviews", zToolBar.titleView.text.toString())
        assertFalse(activity.isFinishing)

        zToolBar.leftIcon.performClick()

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
