/*
 * Checks the Gold FAQ screen for a member from start to finish. A plan is bought on the test
 * server, and the activity is built through Robolectric. The activity's button becoming visible is
 * the sign that the page has loaded. The test then checks the fragment's three questions, the
 * refund answer quoting the paid amount, the title and the first question's left edge. Next it
 * saves, destroys and rebuilds the activity from its saved state, and clicks the button to see it
 * start a view intent for the refund link.
 */
package com.application.zomato.red.screens.faq

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoldFAQActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Membership state is reset before the server starts and again after it stops, so a plan
        // bought by one test cannot carry into the next.
        MembershipEndpoints.reset()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        AppTestKit.stop(server)
        MembershipEndpoints.reset()
    }

    /** A member's FAQ page lists the server's questions and its button opens the refund page. */
    @Test
    fun aMembersFaqPageListsTheQuestionsAndItsButtonOpensTheRefundPage() {
        // Plan "1" is bought for 352.82, the same figure the answer text below must quote; the
        // page shows this plan as Gold 3 months.
        AppTestKit.buyGoldPlan(server, "1", "352.82")
        val controller = Robolectric.buildActivity(GoldFAQActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GoldFaqFragment") as GoldFaqFragment
        // The page loads asynchronously, so the test polls for up to 10 seconds for the button
        // instead of asserting straight after setup.
        runUntil(10_000) { activity.button?.visibility == View.VISIBLE }

        // The failure message carries the server's request log, so a failing run shows what the
        // screen asked for.
        assertEquals("requests: " + server.requests(), "Cancel membership", activity.button?.text.toString())
        assertEquals(3, fragment.adapter.itemCount)
        // The answer can bind after the button appears, so its text gets its own short wait before
        // the assertion, which reports every visible text on failure.
        runUntil(2_000) { "Yes, you get back the \u20B9352.82 you paid for Gold 3 months" in AppTestKit.texts(fragment.requireView()) }
        assertTrue(AppTestKit.texts(fragment.requireView()).toString(),
            "Yes, you get back the \u20B9352.82 you paid for Gold 3 months" in AppTestKit.texts(fragment.requireView()))
        assertEquals("Gold FAQs", activity.title?.toString() ?: "")
        // The questions keep the page's side margin.
        val question = (fragment.requireView() as RecyclerView).getChildAt(0).findViewById<View>(R.id.title)
        val at = IntArray(2).also { question.getLocationOnScreen(it) }
        // at[0] is the on-screen x of the first question's title, and it must equal the base
        // spacing dimension.
        assertEquals(question.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), at[0])

        // Restored after the app was stopped (new view model), the page loads its questions again.
        val saved = Bundle()
        // Pausing, saving, stopping and destroying fills the bundle the way the system does before
        // killing the activity; setup(saved) then builds a fresh activity with a new view model.
        controller.pause().saveInstanceState(saved).stop().destroy()
        val restored = Robolectric.buildActivity(GoldFAQActivity::class.java).setup(saved).get()
        runUntil(10_000) { restored.button?.visibility == View.VISIBLE }
        assertEquals("Cancel membership", restored.button?.text.toString())
        assertEquals(3, (restored.supportFragmentManager.findFragmentByTag("GoldFaqFragment") as GoldFaqFragment).adapter.itemCount)

        restored.button?.performClick()

        // nextStartedActivity pops the first intent the restored activity started; the button
        // click must produce a view intent for the gold refund link.
        val started = shadowOf(restored).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("zomato://gold_refund", started.dataString)
    }
}
