package com.application.zomato.npsreview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.Json
import com.zomato.stubs.ReviewsEndpoints
import com.zomato.stubs.StubServer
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NpsReviewActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * runUntil returns on timeout without failing, so the assert turns a timeout into a test
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /**
     * The container alternates text and button row, so question 0 reads child 1 and question 1
     * reads child 3. Four children means two questions.
     */
    private fun ratingButtons(activity: NpsReviewActivity, question: Int): List<Button> {
        // The container holds each question's text followed by its row of rating buttons.
        val row = activity.binding.questionsContainer.getChildAt(question * 2 + 1) as ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) as Button }
    }

    @Test
    fun theDeepLinkOpensTheSurveyAndATapStoresTheRating() {
        val router = Robolectric.buildActivity(
            DeepLinkRouter::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("zomato://nps_review?survey_id=s42"))
        ).setup().get()
        val started = shadowOf(router).nextStartedActivity
        assertEquals(NpsReviewActivity::class.java.name, started.component?.className)

        val controller = Robolectric.buildActivity(NpsReviewActivity::class.java, started).setup()
        val activity = controller.get()
        waitFor { activity.binding.questionsContainer.childCount == 4 }
        assertEquals("Tell us how we did", activity.binding.title.text.toString())
        assertEquals("Your answers help us get better", activity.binding.subtitle.text.toString())
        // Child 2 is the text of the second question.
        assertEquals("How was your last order?", (activity.binding.questionsContainer.getChildAt(2) as android.widget.TextView).text.toString())
        // Done stays disabled until a rating has been stored.
        assertFalse(activity.binding.actionButton.isEnabled)

        // Recommend question: 0..10; tapping 9 then 10 leaves only 10 selected.
        val buttons = ratingButtons(activity, 0)
        // Rating 0 to 10 gives 11 buttons, so the index equals the rating.
        assertEquals(11, buttons.size)
        buttons[9].performClick()
        // ReviewsEndpoints.ratings reads the rating bodies the server received, one map per
        // request.
        waitFor { ReviewsEndpoints.ratings(server).size == 1 }
        waitFor { activity.binding.actionButton.isEnabled }
        buttons[10].performClick()
        waitFor { ReviewsEndpoints.ratings(server).size == 2 }
        assertFalse(buttons[9].isSelected)
        assertTrue(buttons[10].isSelected)
        // The picked rating reads in another colour than the rest.
        assertTrue(buttons[10].currentTextColor != buttons[9].currentTextColor)
        assertEquals(listOf(9, 10), ReviewsEndpoints.ratings(server).map { it["rating"] })
        assertEquals(setOf("s42"), ReviewsEndpoints.ratings(server).map { it["survey_id"] }.toSet())

        // After a turn the page still shows the pick and Done stays enabled.
        val turned = controller.recreate().get()
        assertTrue(ratingButtons(turned, 0)[10].isSelected)
        assertFalse(ratingButtons(turned, 0)[9].isSelected)
        assertTrue(turned.binding.actionButton.isEnabled)
        turned.binding.actionButton.performClick()
        assertTrue(turned.isFinishing)
    }

    @Test
    fun aRatingTheServerRefusesShowsTheFailureAndKeepsTheSurveyOpen() {
        // This route replaces the default answer with status 0 and a message, which the page
        // treats as a failed rating.
        server.route("nps/submit_rating") { Json.obj("status", 0, "message", "Rating not saved") }
        val activity = Robolectric.buildActivity(
            NpsReviewActivity::class.java,
            NpsReviewActivity.newIntent(RuntimeEnvironment.getApplication(), "s1")
        ).setup().get()
        waitFor { activity.binding.questionsContainer.childCount == 4 }
        // Second question, rating 2.
        ratingButtons(activity, 1)[2].performClick()
        waitFor { activity.binding.loader.visibility == View.GONE && ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.nps_rating_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding.actionButton.isEnabled)
    }

    @Test
    fun aSurveyThatFailsToLoadSaysSoAndEndsTheLoader() {
        // A handler that throws makes the survey page request fail.
        server.route("nps/survey_page") { throw RuntimeException("down") }
        val activity = Robolectric.buildActivity(
            NpsReviewActivity::class.java,
            NpsReviewActivity.newIntent(RuntimeEnvironment.getApplication(), "s1")
        ).setup().get()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.nps_load_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.loader.visibility)
    }

    @Test
    fun aRatingStoredWhileThePageIsTurnedEnablesDoneOnTheTurnedPage() {
        // The default handler is kept so the wrapper below can hand the request on to it.
        val rating = server.handler("nps/submit_rating")
        val turned = CountDownLatch(1)
        // The server thread waits up to 5 s on the latch before storing the rating, which keeps
        // the answer back until the page is turned.
        server.route("nps/submit_rating") { request -> turned.await(5, TimeUnit.SECONDS); rating.handle(request) }
        val controller = Robolectric.buildActivity(
            NpsReviewActivity::class.java,
            NpsReviewActivity.newIntent(RuntimeEnvironment.getApplication(), "s7")
        ).setup()
        val activity = controller.get()
        waitFor { activity.binding.questionsContainer.childCount == 4 }
        ratingButtons(activity, 0)[8].performClick()

        // Turned before the server stores the rating: the turned page shows the pick and, once stored, enables Done.
        val page = controller.recreate().get()
        assertTrue(ratingButtons(page, 0)[8].isSelected)
        // Releasing the latch lets the server store the rating, and the turned page must then
        // enable Done.
        turned.countDown()
        waitFor { ReviewsEndpoints.ratings(server).size == 1 }
        AppTestKit.idleUntil { page.binding.actionButton.isEnabled }
        assertTrue(page.binding.actionButton.isEnabled)
    }
}
