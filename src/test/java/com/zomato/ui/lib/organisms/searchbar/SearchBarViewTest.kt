package com.zomato.ui.lib.organisms.searchbar

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchBarViewTest {

    @Test
    fun aTapOnTheBarGoesToItsListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var taps = 0
        val bar = SearchBarView(activity, listener = object : SearchBarViewHolder.SearchBarInteraction {
            override fun onSearchBarClicked() { taps++ }
        })

        bar.performClick()

        assertEquals(1, taps)
    }
}
