/*
 * Checks that a location prompt built from JSON shows in a sheet hosted by the tab fragment, and
 * that tapping the sheet's primary button hands the button's click action back to the tab.
 * TabFragment subclasses the fragment under test and records each prompt action instead of acting
 * on it. The order matters: the prompt is first offered to a tab that is not attached, then the
 * tab is added to a Robolectric activity. The main looper is idled before the sheet is looked up
 * by tag in the tab's child fragment manager.
 */
package com.zomato.library.locations.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsumerLocationFragmentTest {

    /**
     * Reused by the prompt sheet test as its host; every handlePromptAction call is recorded and
     * answered with true.
     */
    class TabFragment : ConsumerLocationFragment() {
        /**
         * Kept in call order as (action type, shouldShowSettings) pairs, so one click must yield
         * exactly one entry.
         */
        val picked = mutableListOf<Pair<String?, Boolean>>()

        override fun handlePromptAction(data: ActionItemData?, shouldShowSettings: Boolean): Boolean {
            // A null action data records a null action type rather than throwing.
            picked += data?.actionType to shouldShowSettings
            return true
        }
    }

    /**
     * The JSON keys must map onto LocationPrompt's fields for the title and button assertions
     * below to hold.
     */
    private val prompt = Gson().fromJson(
        """{"type": "home_gps_off_prompt", "title": {"text": "Location is off"},
           "primary_button": {"text": "Turn on", "click_action": {"type": "open_location_settings"}}}""",
        ZomatoLocation.LocationPrompt::class.java,
    )

    @Test
    fun aPromptShowsInASheetWhoseButtonHandsItsActionToTheTab() {
        val tab = TabFragment()
        assertFalse("a tab not on screen shows nothing", tab.showLocationPrompt(prompt))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the tab synchronously, so the next showLocationPrompt call sees an
        // added fragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertTrue(tab.showLocationPrompt(prompt))
        // Idling runs the queued main-thread work, so the sheet and its view exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = tab.childFragmentManager.findFragmentByTag("UpdateLocationPromptFragment") as UpdateLocationPromptFragment
        val button = sheet.requireView().findViewById<ZButton>(R.id.prompt_primary_button)
        assertEquals("Turn on", button.text.toString())
        button.performClick()

        assertEquals(listOf("open_location_settings" to true), tab.picked)
    }
}
