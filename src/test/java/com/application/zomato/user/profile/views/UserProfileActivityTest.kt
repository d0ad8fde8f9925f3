/*
 * Robolectric tests that drive the user profile screen against a stub server. Each test stores a
 * signed-in user id under "uid", then launches UserProfileActivity either directly with a USERID
 * extra or through the intent that UserTab.openProfile starts. It pumps the main looper until the
 * ProfileFragment's header view model holds a user, and only then checks views and the requests
 * the server recorded. After a click, the looper is idled so the next started activity can be read
 * from the shadow, and some tests build that activity to follow the flow further.
 */
package com.application.zomato.user.profile.views

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.application.zomato.tabbed.user.UserTab
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.expertDetail.view.ExpertStoryFragment
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.stubs.AppTestKit
import com.zomato.zdatakit.restaurantModals.Review
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zomato.ui.atomiclib.atom.ZTextView

@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets a fresh server
     * whose requests() list holds only that test's calls; stop() shuts it down and clears the
     * base-URL property with it.
     */
    private val server = StubServer.startForApp()
    /**
     * Only controllers added here are torn down in stop(), meaning those built by openOwnProfile
     * and the picker and stories activities; activities that tests build inline are not added.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The signed-in user's own profile, opened as the home's profile tab opens it, once the user is loaded. */
    private fun openOwnProfile(): UserProfileActivity {
        // UserTab needs a host activity to start from. The profile is then built from the intent
        // the host actually started, so it gets exactly the extras the tab sets.
        val home = Robolectric.buildActivity(Activity::class.java).setup().also { opened += it }.get()
        UserTab(home).openProfile()
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
        // Waits up to the 10_000 limit for the header's user value, so callers find the header
        // views already bound when this returns.
        AppTestKit.runUntil(10_000) { fragment.viewModel?.headerViewModel?.user?.value != null }
        return activity
    }

    @After
    fun stop() {
        // Each controller runs pause, stop and destroy in lifecycle order, so no activity stays
        // live into the next test.
        opened.forEach { it.pause().stop().destroy() }
        // Puts the id back to 0 so a later test does not inherit this test's signed-in id.
        BasePreferencesManager.putInt(0, "uid")
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    @Test
    fun theProfileOfTheUserInTheIntentIsLoadedIntoTheHeader() {
        // The signed-in user is 101 and the intent asks for 102, so this is another user's
        // profile.
        BasePreferencesManager.putInt(101, "uid")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("USERID", 102)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()

        // Hand-rolled wait: every 20 ms it idles the main looper so posted callbacks run, and it
        // stops once the user is set or 10 seconds have passed.
        val end = System.currentTimeMillis() + 10_000
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
        while (fragment.viewModel?.headerViewModel?.user?.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Exactly one request, and its user_id is the one from the extra (102), not the signed-in
        // 101.
        assertEquals(listOf("GET v2/user/profile?user_id=102"), server.requests())
        assertEquals("Vikram Shah", activity.findViewById<ZTextView>(R.id.user_name).text.toString())
        // The name keeps the base spacing from the screen's left edge.
        val name = activity.findViewById<ZTextView>(R.id.user_name)
        // The x coordinate from getLocationOnScreen must equal sushi_spacing_base in pixels.
        assertEquals(name.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), IntArray(2).also { name.getLocationOnScreen(it) }[0])
        // Another user's cover is not the signed-in user's to edit; nothing binds the follow button or the rows beside the
        // name (bio among them): none shows empty.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.edit_cover_photo_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.review_follow_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.user_bio).visibility)
        // Another user's header is not the signed-in user's to edit.
        assertFalse(fragment.viewModel!!.headerViewModel.isEditable())
    }

    @Test
    fun theSignedInUsersOwnPageShowsTheCountsAndItsCoverEditButtonOpensTheCoverPhotos() {
        // Here the profile is opened through the tab while 101 is signed in, so it is the user's
        // own page.
        BasePreferencesManager.putInt(101, "uid")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserTab(home).openProfile()
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val end = System.currentTimeMillis() + 10_000
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
        while (fragment.viewModel?.headerViewModel?.user?.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("42 followers", activity.findViewById<ZTextView>(R.id.follower_count).text.toString())
        assertEquals("17 Following", activity.findViewById<ZTextView>(R.id.following_count).text.toString())
        // The row holding the counts is the follower container's parent, and it must be visible.
        assertEquals(View.VISIBLE, (activity.findViewById<View>(R.id.follower_container).parent as View).visibility)
        val edit = activity.findViewById<View>(R.id.edit_cover_photo_button)
        assertEquals(View.VISIBLE, edit.visibility)
        // Idling after the click lets any posted click handling run before the started intent is
        // read.
        edit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CoverPhotoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theCoverPhotosPageListsTheCoversAndDoneSetsThePickedOne() {
        BasePreferencesManager.putInt(101, "uid")
        val intent = Intent(RuntimeEnvironment.getApplication(), CoverPhotoActivity::class.java)
        val activity = Robolectric.buildActivity(CoverPhotoActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val done = activity.findViewById<View>(R.id.done_button)

        val end = System.currentTimeMillis() + 10_000
        // Waits until at least three covers are laid out and Done is enabled, because the click
        // below needs a second child to exist.
        while ((list.childCount < 3 || !done.isEnabled) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Picks the cover at index 1, the second one shown.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        done.performClick()
        // Reuses the same deadline, so the two waits share one 10-second budget.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Order matters: the list is fetched for the signed-in id 101, and then a single POST sets
        // the cover.
        assertEquals(listOf("GET v2/user/cover_photos?user_id=101", "POST v2/user/cover_photo"), server.requests())
        assertTrue("the page stays open after the cover was set", activity.isFinishing)
    }

    @Test
    fun writeAReviewOnTheOwnPageOpensTheRestaurantPickerWhoseSearchSendsTheUser() {
        // This test signs in as 102, so the search below should carry 102.
        BasePreferencesManager.putInt(102, "uid")
        val activity = openOwnProfile()
        // The write-review action is expected as the first child of business_actions.
        val write = activity.findViewById<ViewGroup>(R.id.business_actions).getChildAt(0) as TextView
        assertEquals("Write a review", write.text.toString())
        write.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        // The picker is told through EXTRA_TARGET that it is choosing a restaurant to review.
        assertEquals(ChooseRestaurantActivity.Target.TARGET_REVIEW, next.getSerializableExtra(ChooseRestaurantActivity.EXTRA_TARGET))
        val picker = Robolectric.buildActivity(ChooseRestaurantActivity::class.java, next).setup().also { opened += it }.get()
        picker.binding.searchBox.setText("toit")
        // Typing into the search box should fire a suggestions request; this waits up to 5000 for
        // it to be recorded.
        AppTestKit.runUntil(5000) { server.requests().any { "restaurant_suggestions_v2.json" in it } }
        val search = server.requests().single { "restaurant_suggestions_v2.json" in it }
        // Splitting the query on '&' checks for the exact pair, so a value like user_id=1020 would
        // not pass.
        assertTrue(search, "user_id=102" in search.substringAfter('?').split('&'))
    }

    @Test
    fun anAreaOfExpertiseOpensTheUsersStoriesThere() {
        BasePreferencesManager.putInt(101, "uid")
        val activity = openOwnProfile()
        // The expertise label is shown only when there is at least one area to list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.area_expertise_text_view).visibility)
        val pill = activity.findViewById<ViewGroup>(R.id.area_expertise).getChildAt(0) as TextView
        assertEquals("Connaught Place", pill.text.toString())
        pill.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ExpertStoryListActivity::class.java.name, next.component?.className)
        val stories = Robolectric.buildActivity(ExpertStoryListActivity::class.java, next).setup().also { opened += it }.get()
        val fragment = stories.supportFragmentManager.findFragmentByTag("ExpertStoryFragment") as ExpertStoryFragment
        // The stories load asynchronously, so this waits until the view model has rows.
        AppTestKit.runUntil(10_000) { fragment.viewModel.rows.isNotEmpty() }
        // The first row's data is a Review, and 9001 is the review id the stub returns for that
        // area.
        assertEquals(9001, (fragment.viewModel.rows.first().data as Review).reviewId)
    }
}
