/*
 * Checks the review action handler on a row of the expert-story feed: opening the review's
 * restaurant, and deleting the review only after the dialog is confirmed. Each test instance
 * starts its own stub server. @After stops it and clears the order SDK listener and the base-URL
 * system property. The stub server keeps the deletion, so a feed opened again afterwards lacks
 * that review.
 */
package com.application.zomato.user.profile.views

import android.content.Intent
import android.os.Looper
import com.application.zomato.user.expertDetail.view.ExpertStoryFragment
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.stubs.ReviewsEndpoints
import com.zomato.stubs.StubServer
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.UserCompact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReviewActionHandlerTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        // Clears the listener that the test installs on the shared order SDK instance.
        OrderSDK.getInstance().listener = null
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls like the story-list test, but asserts the condition at the end and prints the request
     * log if it failed.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("requests: " + server.requests(), done())
    }

    private fun openStories(): ExpertStoryFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExpertStoryListActivity::class.java)
            .putExtra("user_compact", UserCompact(id = 101, name = "Asha Rao"))
            .putExtra("expertise_subzone_id", 501)
            .putExtra("expertise_hash", ReviewsEndpoints.expertiseHash(101, 501))
        val activity = Robolectric.buildActivity(ExpertStoryListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ExpertStoryFragment") as ExpertStoryFragment
        waitFor { fragment.viewModel.rows.isNotEmpty() }
        return fragment
    }

    private fun reviewIds(fragment: ExpertStoryFragment) = fragment.viewModel.rows.map { (it.data as Review).reviewId }

    @Test
    fun deletingAReviewAsksFirstAndTheConfirmedReviewLeavesTheFeed() {
        val fragment = openStories()
        // Waits for the second page, which brings the rows to five.
        waitFor { fragment.viewModel.rows.size == 5 }
        // The second row is review 9002, which the final list no longer contains.
        val review = fragment.viewModel.rows[1].data as Review
        val handler = ReviewActionHandler(fragment, review)

        // The review's restaurant opens through the order SDK's listener.
        var openedRestaurant = 0
        // The listener records only the restaurant id it receives.
        OrderSDK.getInstance().listener = OrderSDK.RestaurantSelectionListener { _, id, _ -> openedRestaurant = id }
        handler.openRestaurant()
        // 18002 is the restaurant id of that review.
        assertEquals(18002, openedRestaurant)

        // Cancelling the question deletes nothing.
        handler.showDeleteDialog()
        // The handler shows the dialog, and the test reads it back as the most recent dialog.
        var dialog = ShadowDialog.getLatestDialog() as ZCustomAlertDialog
        assertEquals("Are you sure you want to delete this review?", dialog.messageView.text.toString())
        dialog.negativeButton.performClick()
        assertFalse(dialog.isShowing)

        handler.showDeleteDialog()
        dialog = ShadowDialog.getLatestDialog() as ZCustomAlertDialog
        assertEquals("Discard", dialog.positiveButton.text.toString())
        // Confirming closes the dialog and sends the delete request.
        dialog.positiveButton.performClick()
        assertFalse(dialog.isShowing)
        waitFor { server.requests().any { it.contains("reviews/delete") } }
        // Exactly one delete, since the cancelled dialog sent none.
        assertEquals(1, server.requests().count { it.contains("reviews/delete") })

        // The feed, loaded again, no longer holds the deleted review.
        val reloaded = openStories()
        waitFor { reloaded.viewModel.rows.size == 4 }
        assertEquals(listOf(9001, 9003, 9004, 9005), reviewIds(reloaded))
    }
}
