package com.application.zomato.red.screens.refundMembership.view

import android.os.Looper
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZButton
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProMembershipRefundActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        MembershipEndpoints.reset()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        MembershipEndpoints.reset()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A paid 3 month plan, bought as the cart does: the order placed, then paid. */
    private fun buyPlan() {
        val body = FormBody.Builder().add("plan_id", "1").add("amount", "352.82").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v2/gold/place_order").post(body).build())
            .execute().use { it.body!!.string() }
        MembershipEndpoints.pay(Regex("\"order_id\"\\s*:\\s*\"(\\w+)\"").find(answer)!!.groupValues[1])
    }

    @Test
    fun theCancelButtonEndsTheMembershipAndClosesThePage() {
        buyPlan()
        val activity = Robolectric.buildActivity(ProMembershipRefundActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProMembershipRefundFragment") as ProMembershipRefundFragment
        waitFor { fragment.actionButton?.currentData != null }
        val button = fragment.actionButton as ZButton
        assertEquals("requests: " + server.requests(), "Cancel membership", button.text.toString())
        assertEquals(2, fragment.getAdapter().itemCount)

        button.performClick()
        waitFor { activity.isFinishing }

        assertTrue("requests: " + server.requests(), activity.isFinishing)
        assertNull(MembershipEndpoints.memberPlan())
    }
}
