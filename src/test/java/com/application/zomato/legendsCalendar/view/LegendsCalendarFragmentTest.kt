package com.application.zomato.legendsCalendar.view

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegendsCalendarFragmentTest {

    @Test
    fun theHeadersBackIconLeavesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LegendsCalendarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.leftIconView!!.performClick()

        assertTrue(activity.isFinishing)
    }
}
