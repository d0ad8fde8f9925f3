/*
 * Checks the plan page's assisted buying pill for a non-member. The page is opened straight from
 * `ProHomePageActivity`, and the test polls until the fragment has built the pill. It then checks
 * the pill's texts from the stub server's response and that tapping the pill starts the support
 * chat link.
 */
package com.application.zomato.pro.planPage.v2.view

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProPlanPageAssistedBuyingTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server and freshly
     * reset membership endpoints.
     */
    private val server = StubServer.startForApp().also { MembershipEndpoints.reset() }

    @After
    fun stop() {
        server.stop()
        MembershipEndpoints.reset()
    }

    @Test
    fun aNonMemberGetsTheHelpPillWhoseTapOpensTheSupportChat() {
        val link = Intent(RuntimeEnvironment.getApplication(), ProHomePageActivity::class.java)
        val activity = Robolectric.buildActivity(ProHomePageActivity::class.java, link).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") as ProPlanPageV2Fragment
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s until the pill's controller exists. Unlike `waitFor`, it asserts
        // nothing at the deadline, so a timeout shows up as the `!!` on the next line throwing.
        while (fragment.assistedBuyingController == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val pill = fragment.assistedBuyingController!!
        assertTrue(fragment.isAssistedBuyingShown)
        assertEquals(View.VISIBLE, pill.rootView.visibility)
        assertEquals("Not sure which plan?", pill.titleTextView.text.toString())
        assertEquals("Chat with us", pill.subtitleTextView.text.toString())

        pill.rootView.performClick()
        // The click's navigation is posted to the main looper, so it must run before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zomato://chat?service_type=gold", shadowOf(activity).nextStartedActivity.dataString)
    }
}
