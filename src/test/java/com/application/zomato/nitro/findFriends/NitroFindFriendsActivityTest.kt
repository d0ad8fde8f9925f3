package com.application.zomato.nitro.findFriends

import android.content.Intent
import android.os.Looper
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.library.locations.LocationPreferences
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NitroFindFriendsActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
        // Resets the city id so the value set below does not leak into other tests.
        LocationPreferences.cityId = 0
    }

    @Test
    fun theFoodiesOfTheUsersCityAreListedAfterTheHeaderRows() {
        // The city id stored here is the one that goes into the request's city_id query.
        LocationPreferences.cityId = 1
        // Opened by its link, as a row of the app's pages carries it.
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://find_friends").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(NitroFindFriendsActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(NitroFindFriendsActivity::class.java, opened).setup().get()

        val adapter = activity.friendsAdapter
        val end = System.currentTimeMillis() + 10_000
        // Polls up to 10 s until the user rows arrive, idling the main looper each turn.
        while (adapter.userItems.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("GET v2/user/suggested_foodies?city_id=1"), server.requests())
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NONE, adapter.overlayData!!.overlayType)
        // The first five adapter items are header rows, so dropping headerCount leaves only the
        // users.
        assertEquals(5, adapter.headerCount)
        assertEquals(listOf("Neha Kapoor", "Arjun Singh"), adapter.items.drop(adapter.headerCount).map { (it as UserSnippetRvData).user.name })
        // Counts of 1 give the singular forms, as in "1 review · 1 follower", while 120 and 3400
        // give the plurals.
        assertEquals("1 review · 1 follower", adapter.userItems[1].countsText(activity))
        assertEquals("120 reviews · 3400 followers", adapter.userItems[0].countsText(activity))
    }
}
