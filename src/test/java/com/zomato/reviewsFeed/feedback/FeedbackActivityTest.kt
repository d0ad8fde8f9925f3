/*
 * Runs the feedback page against a stub server started for each test. It covers loading the
 * questions for an order, picking one option per question, the guard on leaving with answers,
 * submitting, and the server refusing or failing. Each test builds the intent from the same params
 * and rating, waits until the fragment's adapter holds the two questions, then reaches options
 * through the option helper. Submits are checked through toasts, the finishing flag and the
 * feedbacks the stub endpoint stored.
 */
package com.zomato.reviewsFeed.feedback

import android.view.ViewGroup
import android.widget.Button
import com.zomato.reviewsFeed.feedback.helpers.FeedbackUtils
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.Json
import com.zomato.stubs.ReviewsEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /**
     * question is an adapter position and option a child index in that row's option group; a
     * missing holder or child throws and fails the test.
     */
    private fun option(fragment: FeedbackFragment, question: Int, option: Int): Button {
        val list = fragment.recyclerView
        list.measure(0, 0)
        // The list is measured and laid out tall enough on each call so both question rows get
        // view holders; without a layout, findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1000, 3000)
        val row = list.findViewHolderForAdapterPosition(question)!!.itemView
        val options = row.findViewById<ViewGroup>(com.application.zomato.R.id.feedback_question_options)
        return options.getChildAt(option) as Button
    }

    @Test
    fun answeringEveryQuestionEnablesSubmitAndTheFeedbackIsStored() {
        val params = FeedbackUtils.getParamsMap("""{"order_id":"81001","source":"crystal"}""")
        // The 4 passed here comes back as the stored rating 4.0 in the first test.
        val intent = FeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), FeedbackInitModel(4, "81001", params))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") as FeedbackFragment
        // The two items are the two questions the stub returns; waiting on them means loading has
        // finished.
        waitFor { fragment.getAdapter().itemCount == 2 }
        assertEquals(android.view.View.GONE, fragment.loaderContainer.visibility)
        assertEquals("Rate your order from Saravana Bhavan", fragment.toolbar.title.toString())
        assertFalse(fragment.submitButton.isEnabled)
        assertEquals("a disabled submit is dimmed", 0.5f, fragment.submitButton.button.alpha)

        // With only one of the two questions answered, submit stays disabled.
        option(fragment, 0, 2).performClick()
        assertFalse(fragment.submitButton.isEnabled)
        assertTrue(option(fragment, 0, 2).isSelected)
        // The picked answer is drawn apart from the others.
        val red = RuntimeEnvironment.getApplication().getColor(com.application.zomato.R.color.sushi_red_500)
        // Only the picked option gets the red tint; an unpicked one has no tint list at all.
        assertEquals(red, option(fragment, 0, 2).backgroundTintList?.defaultColor)
        assertNull(option(fragment, 0, 1).backgroundTintList)

        // Leaving now asks first; staying keeps the page.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        option(fragment, 1, 0).performClick()
        assertTrue(fragment.submitButton.isEnabled)
        // Enabled, the button is drawn at full alpha instead of the dimmed 0.5.
        assertEquals(1f, fragment.submitButton.button.alpha)
        fragment.submitButton.button.performClick()
        waitFor { activity.isFinishing }

        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
        // The server's success action (DrawerMapper 2, bookmarks ObserverDispatcher3 27) runs as the page closes.
        assertEquals("zomato://write_review?res_id=18001", shadowOf(activity).nextStartedActivity?.data?.toString())
        // single() also checks that exactly one feedback was stored for this submit.
        val stored = ReviewsEndpoints.feedbacks(server).single()
        assertEquals("81001", stored["order_id"])
        assertEquals("crystal", stored["source"])
        assertEquals(4.0, stored["rating"])
        // Option 2 of the first question and option 0 of the second are stored under their keys as
        // these answers.
        assertEquals(mapOf("taste" to "great", "packaging" to "bad"), stored["answers"])
    }

    @Test
    fun theViewModelsCloseRequestClosesThePage() {
        val params = FeedbackUtils.getParamsMap("""{"order_id":"81001","source":"crystal"}""")
        val intent = FeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), FeedbackInitModel(4, "81001", params))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") as FeedbackFragment
        waitFor { fragment.getAdapter().itemCount == 2 }

        // Calling the view model directly shows the page acts on its close request, with no tap
        // involved.
        fragment.viewModel.closeScreen()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedFeedbackIsToldOnceAndNotAgainAfterATurn() {
        // The stub answers every submit with a failed status and a message, so the page must stay
        // open.
        server.route("feedback/submit") { Json.obj("status", "failed", "message", "Could not save your feedback") }
        val params = FeedbackUtils.getParamsMap("""{"order_id":"81001","source":"crystal"}""")
        val intent = FeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), FeedbackInitModel(4, "81001", params))
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("FeedbackFragment") as FeedbackFragment
        waitFor { fragment.getAdapter().itemCount == 2 }
        option(fragment, 0, 2).performClick()
        option(fragment, 1, 0).performClick()
        fragment.submitButton.button.performClick()
        // Waits for exactly one toast, which must carry the server's message.
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals("Could not save your feedback", ShadowToast.getTextOfLatestToast())
        assertFalse(controller.get().isFinishing)

        // recreate() rebuilds the activity as on a configuration change; the count staying at 1
        // shows the refusal is not replayed to the new instance.
        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("the refusal is not told again after the turn", 1, ShadowToast.shownToastCount())
    }

    @Test
    fun aSubmitTheServerFailsIsToldAndASecondTapSendsItAgain() {
        val submit = server.handler("feedback/submit")
        var calls = 0
        // calls++ == 0 holds only for the first submit, which throws inside the server; later
        // submits reach the saved handler.
        server.route("feedback/submit") { request -> if (calls++ == 0) throw RuntimeException("down") else submit.handle(request) }
        val params = FeedbackUtils.getParamsMap("""{"order_id":"81001","source":"crystal"}""")
        val intent = FeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), FeedbackInitModel(4, "81001", params))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") as FeedbackFragment
        waitFor { fragment.getAdapter().itemCount == 2 }
        option(fragment, 0, 2).performClick()
        option(fragment, 1, 0).performClick()
        fragment.submitButton.button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // A thrown server error reaches the user as this toast and leaves the page open with its
        // answers.
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        fragment.submitButton.button.performClick()
        waitFor { activity.isFinishing }
        // Only the second submit was stored, with the same answers, so the retry resends what was
        // picked.
        assertEquals(mapOf("taste" to "great", "packaging" to "bad"), ReviewsEndpoints.feedbacks(server).single()["answers"])
    }
}
