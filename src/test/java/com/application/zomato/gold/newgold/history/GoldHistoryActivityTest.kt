package com.application.zomato.gold.newgold.history

import android.content.Intent
import android.os.Looper
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoldHistoryActivityTest {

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

    /** A paid 12 month plan, bought as the cart does: the order placed, then paid. */
    private fun buyPlan() {
        val body = FormBody.Builder().add("plan_id", "2").add("amount", "1060.82").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v2/gold/place_order").post(body).build())
            .execute().use { it.body!!.string() }
        val orderId = Regex("\"order_id\"\\s*:\\s*\"(\\w+)\"").find(answer)!!.groupValues[1]
        MembershipEndpoints.pay(orderId)
    }

    @Test
    fun theHistoryLinkOpensTheTabsAndTheFirstListsThePlanHeld() {
        buyPlan()
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://gold_history").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(GoldHistoryActivity::class.java.name, opened.component?.className)

        val activity = Robolectric.buildActivity(GoldHistoryActivity::class.java, opened).setup().get()
        waitFor { activity.viewPager?.adapter != null }
        val tabs = activity.tabLayout!!
        assertEquals("requests: " + server.requests(), listOf("Memberships", "Payments"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Your Gold history", activity.headerTextView!!.text.toString())
        assertEquals("See your plan", activity.actionButton!!.text.toString())

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<GoldHistoryFragment>().first()
        waitFor { fragment.adapter.itemCount > 0 }
        assertEquals("requests: " + server.requests(), 1, fragment.adapter.itemCount)
    }
}
