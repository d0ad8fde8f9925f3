/*
 * Types a query into SearchPlaceActivity against a stub server and waits for the list to hold two
 * rows: the current-location row first, then the served place. Tapping the place row must finish
 * the activity with RESULT_OK and the chosen ZomatoLocation in the result intent.
 */
package com.application.zomato.activities.searchplace

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchPlaceActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * runUntil may return after its 5000 limit with the condition still false; checking it again
     * afterwards turns that timeout into a test failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun typedTextListsTheServedPlacesAfterTheCurrentLocationRowAndATapReturnsThePlace() {
        val activity = Robolectric.buildActivity(SearchPlaceActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        activity.findViewById<EditText>(R.id.search_place_input).setText("hauz")
        // Two items means the current-location row plus exactly one place from the server.
        waitFor { list.adapter!!.itemCount == 2 }
        // A measure spec of 0 is UNSPECIFIED, and the layout that follows gives the list a
        // 1080x1920 frame so it creates its child views; without it getChildAt would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals("Use my current location", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        val place = list.getChildAt(1)
        assertEquals("Hauz Khas", place.findViewById<TextView>(R.id.title).text.toString())
        place.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The cast fails the test if the extra holds any other type.
        val picked = result.resultIntent.getSerializableExtra("extra_zomato_location") as ZomatoLocation
        assertEquals("Hauz Khas", picked.entityTitle)
        assertTrue(activity.isFinishing)
    }
}
