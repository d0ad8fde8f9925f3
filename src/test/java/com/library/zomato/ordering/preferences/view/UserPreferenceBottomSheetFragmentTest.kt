/*
 * Robolectric tests of the preferences bottom sheet against a stub server. Fetching through
 * UserPreferenceRepoImpl sets the flags in UserPreferencesState, and the sheet then lists the
 * options the server sent. Save or the close cross dismisses the sheet and clears
 * shouldShowBottomSheet. The state object and the location kit live for the whole process, so
 * stop() resets both after every test. fetch() has to run before the sheet is shown wherever
 * server data is asserted. waitFor keeps running the main looper while it polls, because the reply
 * is delivered from another thread.
 */
package com.library.zomato.ordering.preferences.view

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.UserPreferencesState
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.listing.TextTagItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserPreferenceBottomSheetFragmentTest {

    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own server, and
     * stopping it mid-test affects only that test.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        // Clears the system property named by StubServer.BASE_URL_PROPERTY so it does not outlive
        // this test's server.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
        // These are global fields; a flag left true or sheet data left set would carry into the
        // next test.
        UserPreferencesState.arePreferencesFetched = false
        UserPreferencesState.shouldShowBottomSheet = false
        UserPreferencesState.sheetData = null
        // The location kit is process-wide: later tests start without a location.
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
    }

    /**
     * Polls every 20 ms for up to 10 seconds and idles the main looper each round so posted
     * callbacks run. On timeout it returns quietly, so the caller's assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun fetch() {
        // Cleared first so the wait ends on this fetch completing, not on a fetch from earlier.
        UserPreferencesState.arePreferencesFetched = false
        UserPreferenceRepoImpl(CommonsKitHelper.createService(PreferencesApiService::class.java)).fetchPreferences(null)
        waitFor { UserPreferencesState.arePreferencesFetched }
    }

    @Test
    fun theSheetShowsTheServersPreferencesAndSavingThemStopsTheAsking() {
        // A saved location holding only a city id is set before the fetch; stop() clears it
        // afterwards.
        LocationKitUtils.getInstance().locationManager.setSavedLocation(
            Gson().fromJson("{\"city_id\":4}", ZomatoLocation::class.java),
        )
        fetch()
        assertTrue(UserPreferencesState.shouldShowBottomSheet)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = UserPreferenceBottomSheetFragment.newInstance()
        sheet.show(activity.supportFragmentManager, UserPreferenceBottomSheetFragment.TAG)
        // Idling commits the transaction started by show(), so requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle()

        val root = sheet.requireView()
        assertEquals("Your preferences", root.findViewById<TextView>(R.id.user_preference_title).text.toString())
        assertEquals(
            listOf("Vegetarian dishes first", "No cutlery by default"),
            sheet.adapter?.items?.map { (it as TextTagItemData).title?.text },
        )

        root.findViewById<ZButton>(R.id.user_preference_button).performClick()
        // The save goes over the network, so the sheet is removed only after the reply; the test
        // waits for that instead of asserting at once.
        waitFor { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertFalse(UserPreferencesState.shouldShowBottomSheet)

        // A second fetch from the same server must not raise the flag again, because the save
        // reached it.
        fetch()
        assertFalse("saved preferences are not asked again", UserPreferencesState.shouldShowBottomSheet)
    }

    @Test
    fun aSaveThatFailsSaysSoOnceAndNotAgainWhenTheSheetIsTurned() {
        LocationKitUtils.getInstance().locationManager.setSavedLocation(
            Gson().fromJson("{\"city_id\":4}", ZomatoLocation::class.java),
        )
        fetch()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val sheet = UserPreferenceBottomSheetFragment.newInstance()
        sheet.show(controller.get().supportFragmentManager, UserPreferenceBottomSheetFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        // The server can no longer be reached: Save fails and a toast tells why.
        server.stop()
        sheet.requireView().findViewById<ZButton>(R.id.user_preference_button).performClick()
        // Waits for the failure toast, then insists on exactly one.
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals(1, ShadowToast.shownToastCount())

        // Recreating stands in for a rotation. The sheet comes back by its tag, and the toast
        // count must stay at 1, so the failure is not reported again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val turned = controller.get().supportFragmentManager.findFragmentByTag(UserPreferenceBottomSheetFragment.TAG)
        assertTrue(turned?.isAdded == true)
        assertEquals("the failed save's toast showed again after the turn", 1, ShadowToast.shownToastCount())
    }

    @Test
    fun theCrossClosesTheSheetAndStopsTheAsking() {
        // No fetch and no server call here; the flag is set directly so the cross has something to
        // clear.
        UserPreferencesState.shouldShowBottomSheet = true
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = UserPreferenceBottomSheetFragment.newInstance()
        sheet.show(activity.supportFragmentManager, UserPreferenceBottomSheetFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<android.view.View>(R.id.user_preference_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        assertFalse(UserPreferencesState.shouldShowBottomSheet)
    }
}
