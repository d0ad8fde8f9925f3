/*
 * Drives OrderSummaryActivity against one StubServer shared by the whole class, reaching it by
 * intent extras, deep links or a tap in home's orders tab. Each test counts only requests made
 * since its own instance was created. Pages are polled until their rows show a given text. Tests
 * that swap a server route restore the saved handler in finally, so later tests get the normal
 * answers. The activity each test opens is destroyed afterwards.
 */
package com.library.zomato.ordering.order.ordersummary

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The tall 360×1400 dp screen lets the recycler lay out more rows at once. Text is read from the
 * laid-out child views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OrderSummaryActivityTest {

    /**
     * The server lives in the companion, so it is started once for all tests and kept running
     * between them.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * JUnit makes a new instance per test, so this captures the request count at the test's start.
     * For example, with 12 earlier requests, requests() drops those 12.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<*>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    /** Opens the summary of order [tabId] with the extras the page reads (order, restaurant, status, source). */
    private fun open(tabId: String, resId: String): OrderSummaryActivity {
        val intent = Intent(app, OrderSummaryActivity::class.java)
            .putExtra("tabId", tabId)
            .putExtra("resId", resId)
            .putExtra("orderStatus", "delivered")
            .putExtra("is_source_crystal", false)
        // The controller is stored before setup, so @After still destroys the activity if setup or
        // a later step throws.
        return Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** The summary's row whose text starts with [text], once the page shows it. */
    private fun rowStartingWith(page: OrderSummaryActivity, text: String): View {
        val rows = page.findViewById<RecyclerView>(R.id.root_recyclerview)
        waitFor { texts(rows).any { it.startsWith(text) } }
        // Returns the list's direct child that is itself a TextView starting with the given text.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it as? TextView)?.text?.startsWith(text) == true }
    }

    /**
     * Each pass advances the main looper clock by 100 ms, running delayed tasks, then sleeps 20 ms
     * so background threads can progress, for up to 10 s. The final idle handles anything posted
     * by the last result.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun thePastOrdersSummaryShowsItsRestaurantDishesAndBillFromTheServer() {
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order_summary?tab_id=81001").putExtra("isSourceInApp", true)
        // The router is given the link as its "uri" extra. The intent it starts is the one used to
        // open the summary.
        val intent = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        val page = Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).also { controller = it }.setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.root_recyclerview)
        waitFor { texts(rows).any { it.startsWith("Grand total") } }

        // The summary loads its data by tab id with fetch_crystal_data=true.
        assertTrue(requests().toString(), requests().contains("GET order/tab_details?tab_id=81001&fetch_crystal_data=true"))
        val shown = texts(rows)
        assertTrue(shown.toString(), shown.containsAll(listOf("Saravana Bhavan\n12 Janpath, Connaught Place, New Delhi", "This order was delivered")))
        assertTrue(shown.toString(), shown.containsAll(listOf("3 x Masala Dosa  ₹360", "2 x Idli Vada  ₹180")))
        // The bill adds up: 360 + 180 = 540 item total, and 540 + 27 taxes + free delivery = 567.
        assertTrue(shown.toString(), shown.containsAll(listOf("Item total  ₹540", "Taxes  ₹27", "Delivery fee  Free", "Grand total  ₹567")))
        assertTrue(shown.toString(), shown.contains("Call Saravana Bhavan (011-41234567)"))
        assertTrue(shown.toString(), shown.contains("Order number  81001\nPayment  Paid via UPI\nDate  12 December 2026 at 8:14 PM" +
            "\nPhone number  +91 98100 00001\nDeliver to  Flat 4, Hauz Khas, South Delhi"))
        // The toolbar's "Help" ends short of the screen's right edge.
        val help = page.getZToolBar()!!.rightText
        // The screen x plus width minus right padding gives the right edge of the text itself. It
        // must stay at least 12 dp from the root's right edge, for example 36 px at density 3.
        val helpEnd = IntArray(2).also { help.getLocationOnScreen(it) }[0] + help.width - help.totalPaddingRight
        assertTrue("$helpEnd", helpEnd <= help.rootView.width - 12 * app.resources.displayMetrics.density)
    }

    @Test
    fun aPastOrderTappedInHomesOrdersTabOpensItsSummary() {
        // Location state is reset and permission granted before home starts. The fix is given only
        // after home is set up.
        AppTestKit.forgetLocation()
        AppTestKit.grantLocation()
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        AppTestKit.fixAt(28.6315, 77.2167)
        // Home's tabs arrive asynchronously, so the test waits for the order_history tab before
        // finding its index.
        waitFor { home.homeAdapter?.tabs?.any { it.id == "order_history" } == true }
        val orders = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "order_history" }
        // The bottom bar's child at the tab's index is taken to be that tab's button.
        home.findViewById<ViewGroup>(R.id.bottomNavigationBar).getChildAt(orders).performClick()
        // Looked up again each time, because the tab's fragment and view exist only after the
        // click takes effect. Until then it returns null.
        fun rows() = home.homeAdapter?.getFragment(orders)?.view?.findViewById<RecyclerView>(R.id.gift_card_list_rv)
        waitFor { rows()?.let { texts(it).contains("Saravana Bhavan: \u20b9567") } == true }
        (0 until rows()!!.childCount).map { rows()!!.getChildAt(it) }.first { texts(it).contains("Saravana Bhavan: \u20b9567") }.performClick()

        // Drains every started activity until none is left. The last one is taken as the link
        // started by the row tap.
        val link = generateSequence { shadowOf(home).nextStartedActivity }.last()
        assertEquals("zomato://order_summary?tab_id=81001", link.data.toString())
        val summary = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        assertEquals(OrderSummaryActivity::class.java.name, summary.component?.className)
        // The router must turn the link's tab_id into the summary's "tabId" extra.
        assertEquals("81001", summary.getStringExtra("tabId"))
    }

    @Test
    fun aCancelledOrdersSummaryShowsItsRefund() {
        val rows = open("81002", "18002").findViewById<RecyclerView>(R.id.root_recyclerview)
        waitFor { texts(rows).any { it.startsWith("Grand total") } }

        assertTrue(texts(rows).toString(), texts(rows).contains("₹429 refunded to your account\nIt reaches your account in 5-7 working days"))
    }

    @Test
    fun aSummaryWhoseLoadBrokeOffOffersARetryThatLoadsIt() {
        // The current handler is saved before the route is replaced, so it can be put back for the
        // retry and restored in finally.
        val served = server.handler("order/tab_details")
        // The connection breaks off before an answer (an empty body): the load fails rather than being refused.
        server.route("order/tab_details") { ByteArray(0) }
        try {
            val page = open("81001", "18001")
            val retry = page.emptyStateView.noContentView.button
            waitFor { retry.isShown }
            assertTrue(retry.isShown)

            // The normal answer is restored before tapping retry, so the second load succeeds and
            // the retry button hides.
            server.route("order/tab_details", served)
            retry.performClick()
            val rows = page.findViewById<RecyclerView>(R.id.root_recyclerview)
            waitFor { texts(rows).any { it.startsWith("Grand total") } }
            assertTrue(texts(rows).toString(), texts(rows).contains("Grand total  ₹567"))
            assertTrue(!retry.isShown)
        } finally {
            server.route("order/tab_details", served)
        }
    }

    @Test
    fun aSummaryThatNamesNoRestaurantShowsItsDishesAndBill() {
        val served = server.handler("order/tab_details")
        @Suppress("UNCHECKED_CAST")
        server.route("order/tab_details") { r -> (served.handle(r) as Map<String, Any?>) - "restaurant" }
        try {
            val rows = open("81001", "18001").findViewById<RecyclerView>(R.id.root_recyclerview)
            waitFor { texts(rows).any { it.startsWith("Grand total") } }

            val shown = texts(rows)
            assertTrue(shown.toString(), shown.containsAll(listOf("This order was delivered", "3 x Masala Dosa  ₹360", "2 x Idli Vada  ₹180")))
            assertTrue(shown.toString(), shown.containsAll(listOf("Item total  ₹540", "Grand total  ₹567")))
            // Without restaurant data there must be no restaurant row and no call row.
            assertTrue(shown.toString(), shown.none { it.startsWith("Saravana Bhavan") || it.startsWith("Call ") })
        } finally {
            server.route("order/tab_details", served)
        }
    }

    @Test
    fun callingTheRestaurantAsksForThePhonePermissionFirstAndCallsItsFirstNumberOnceGranted() {
        val page = open("81001", "18001")
        val callRow = rowStartingWith(page, "Call Saravana Bhavan")

        callRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        // Drains everything started so far. A call must not have been placed before the permission
        // is granted.
        val started = generateSequence { shadowOf(page).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.none { it.action == Intent.ACTION_CALL })

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // 0 is PackageManager.PERMISSION_GRANTED, so this reports the permission dialog as
        // accepted.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        val call = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The number dialed is the one shown in the call row, 011-41234567.
        assertEquals("tel:011-41234567", call.data.toString())
    }

    @Test
    fun helpOnAPastOrdersSummaryOpensSupportChatForThatOrder() {
        val page = open("81001", "18001")
        waitFor { texts(page.findViewById(R.id.root_recyclerview)).any { it.startsWith("Grand total") } }
        val help = page.getZToolBar()!!.rightText
        assertTrue(help.isShown)

        help.performClick()
        val chat = generateSequence { shadowOf(page).nextStartedActivity }.last()
        assertEquals(ChatInitHelper::class.java.name, chat.component?.className)
        assertEquals("81001", chat.getStringExtra("tab_id"))
    }

    @Test
    fun tappingTheRestaurantOfAPastOrderOpensItsMenuOverHomeThroughTheAppsMenuLink() {
        val page = open("81001", "18001")
        rowStartingWith(page, "Saravana Bhavan").performClick()

        val link = shadowOf(page).nextStartedActivity
        assertEquals("menu", link.data?.host)
        // Checks that the manifest routes the menu link to DeepLinkRouter, so the link works
        // outside this test.
        assertEquals(DeepLinkRouter::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val opened = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        // Compared as a set, so the order in which the router starts home and the menu does not
        // matter.
        assertEquals(setOf(HomeActivity::class.java.name, ResMenuCartActivity::class.java.name), opened.map { it.component?.className }.toSet())
        assertTrue(router.isFinishing)

        val menuIntent = opened.single { it.component?.className == ResMenuCartActivity::class.java.name }
        // The menu has its own controller, outside the one @After destroys, so it is destroyed in
        // finally.
        val menuController = Robolectric.buildActivity(ResMenuCartActivity::class.java, menuIntent)
        try {
            val menu = menuController.setup().get()
            val fragment = menu.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
            // The fragment's view and menu rows load asynchronously, so the test waits until
            // "Filter Coffee" shows.
            waitFor { fragment.view != null && texts(fragment.getMenuRecyclerView()).contains("Filter Coffee") }
            assertTrue(requests().toString(), requests().any { it.contains("restaurant/menu?res_id=18001") })
            assertTrue(texts(fragment.getMenuRecyclerView()).contains("Filter Coffee"))
        } finally {
            menuController.destroy()
        }
    }

    @Test
    fun backingOutWhileACallMaskedOrdersNumberIsFetchedPlacesNoCallWhenItComes() {
        val page = open("81003", "18003")
        val callRow = rowStartingWith(page, "Call ")
        val masked = server.handler("order/masked_number")
        val latch = CountDownLatch(1)
        // The masked-number answer is held on the latch for up to 5 s. That way it arrives only
        // after the page has been destroyed.
        server.route("order/masked_number") { r -> latch.await(5, TimeUnit.SECONDS); masked.handle(r) }
        try {
            callRow.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(page).lastRequestedPermission
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
            page.onBackPressedDispatcher.onBackPressed()
            // The controller is cleared after destroying the activity so @After does not destroy
            // it a second time.
            controller!!.pause().stop().destroy()
            controller = null
            // Releases the held answer now that the page is gone.
            latch.countDown()
            val started = mutableListOf<Intent>()
            // Collects activities started on the application for up to 3 s, stopping early if a
            // call shows up.
            AppTestKit.runUntil(3_000) { shadowOf(app).nextStartedActivity?.let { started += it }; started.any { it.action == Intent.ACTION_CALL } }
            // The masked-number request must really have been sent, or the no-call check below
            // would prove nothing.
            assertTrue(requests().toString(), requests().any { it.startsWith("GET order/masked_number") })
            assertTrue(started.toString(), started.none { it.action == Intent.ACTION_CALL })
        } finally {
            server.route("order/masked_number", masked)
        }
    }

    @Test
    fun theOrderFlowTheSummaryOpensIsStartedForTheSummarysRequestCode() {
        val page = open("81001", "18001")
        // The request code 7 must reach the started activity unchanged, and the link must travel
        // as its "uri" extra.
        page.launchOrderSdkFlow("zomato://cart?res_id=18001", 7, Bundle())

        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals("zomato://cart?res_id=18001", started.intent.getStringExtra("uri"))
    }
}
