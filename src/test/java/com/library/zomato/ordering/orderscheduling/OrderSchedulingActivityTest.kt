/*
 * Robolectric tests for the order scheduling screen. Each test routes order/schedule/slots, and
 * sometimes order/schedule/check, on a stub server to a fixed JSON answer, or leaves the server's
 * own handlers in place. It opens OrderSchedulingActivity with an InitModel under "KEY_CONFIG",
 * waits for the selector fragment to load, and checks its tabs, the selected slot, calls to the
 * listener or the result intent, including after the activity is recreated. The slot() helper sets
 * each slot's slot_info to "slot=" plus its id, and that string is what the tests expect back as
 * the booked slot.
 */
package com.library.zomato.ordering.orderscheduling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderSchedulingActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Json.obj takes alternating keys and values. For example, slot("m2", "1 PM", selected = true)
     * gives id "m2", slot_info "slot=m2", title text "1 PM" and is_selected true.
     */
    private fun slot(id: String, time: String, selected: Boolean = false) =
        Json.obj("order_scheduling_slot_id", id, "slot_info", "slot=$id", "title", Json.obj("text", time), "is_selected", selected)

    /** The cart's scheduling page for restaurant 7 with one dish, its slots asked of order/schedule/slots. */
    private fun cartSlotsIntent(): Intent {
        // This is a cart entry for restaurant 7 with the single item id "dish1". The first test
        // shows the slots request body then carries both res_id and item_ids.
        val initModel = OrderScheduleSelectorFragment.InitModel(
            OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CART,
            ApiCallActionData(url = "order/schedule/slots", postBody = """{"res_id":7}"""),
            listOf("dish1")
        )
        return Intent(RuntimeEnvironment.getApplication(), OrderSchedulingActivity::class.java).putExtra("KEY_CONFIG", initModel)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Runs the app's work for up to 5000 ms or until the condition holds. The assert then
        // fails the test if the time ran out.
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun theSheetShowsTheDaysOfTheServerAndBooksThePickedSlot() {
        // Records every slots request body, so bodies.single() below also proves exactly one
        // request was sent.
        val bodies = mutableListOf<String>()
        server.route("order/schedule/slots") { request ->
            bodies += request.body
            // There are two days. Tomorrow is flagged selected at the day level, and its slot m2
            // is flagged selected at the slot level. The button's action only dismisses the page.
            Json.obj(
                "header", Json.obj("title", Json.obj("text", "Schedule your order")),
                "positive_button", Json.obj("text", "Schedule", "click_action", Json.obj("type", "dismiss_page")),
                "items", listOf(
                    Json.obj("title", Json.obj("text", "Today"), "items", listOf(slot("t1", "7 PM"))),
                    Json.obj("title", Json.obj("text", "Tomorrow"), "is_selected", true,
                        "items", listOf(slot("m1", "12 PM"), slot("m2", "1 PM", selected = true)))
                )
            )
        }
        val intent = cartSlotsIntent()
        val controller = Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
        val root = fragment.requireView()
        // Each day item in the answer becomes one tab, so a count of two means the answer has been
        // applied.
        waitFor { root.findViewById<TabLayout>(R.id.order_schedule_tabs).tabCount == 2 }

        assertEquals("Schedule your order", root.findViewById<TextView>(R.id.order_schedule_title).text.toString())
        // Both sides are parsed, so key order and spacing do not matter. The fragment added
        // "item_ids":["dish1"] to the configured post body.
        assertEquals(JsonParser.parseString("""{"res_id":7,"item_ids":["dish1"]}"""), JsonParser.parseString(bodies.single()))
        // Position 1 is Tomorrow, chosen by its day-level is_selected flag, not by being first.
        assertEquals("the day the server marks opens first", 1, fragment.selectedTabPosition)
        // The preselected slot comes from the slot-level flag on m2.
        waitFor { fragment.getSelectedSlot()?.slotId == "m2" }

        // Turned, the brought-back sheet keeps its day pages and the picked slot.
        controller.recreate()
        val page = controller.get()
        // After recreation the fragment is looked up by type rather than by tag.
        val restored = page.supportFragmentManager.fragments.filterIsInstance<OrderScheduleSelectorFragment>().first()
        runUntil(5000) { restored.getSelectedSlot()?.slotId == "m2" }
        assertEquals("m2", restored.getSelectedSlot()?.slotId)
        // single() fails unless exactly one day page is resumed, which is the page currently
        // shown.
        val day = restored.childFragmentManager.fragments.filterIsInstance<OrderSchedulingTabFragment>().single { it.isResumed }
        // The Tomorrow page lists its two slots, m1 and m2.
        assertEquals(2, day.requireView().findViewById<RecyclerView>(R.id.rv_time_slots).adapter?.itemCount)

        restored.requireView().findViewById<View>(R.id.order_schedule_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With a plain dismiss_page action, the click sets RESULT_OK and puts the picked slot's
        // slot_info under KEY_BOOKED_SLOT.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("slot=m2", shadowOf(page).resultIntent.getStringExtra(OrderScheduleSelectorFragment.KEY_BOOKED_SLOT))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aSlotPickedOnAnotherDayIsStillPickedAfterATurnAndIsBooked() {
        server.route("order/schedule/slots") {
            Json.obj("positive_button", Json.obj("text", "Schedule", "click_action", Json.obj("type", "dismiss_page")),
                "items", listOf(Json.obj("title", Json.obj("text", "Today"), "items", listOf(slot("t1", "7 PM"))),
                    Json.obj("title", Json.obj("text", "Tomorrow"), "is_selected", true,
                        "items", listOf(slot("m1", "12 PM"), slot("m2", "1 PM", selected = true)))))
        }
        val controller = Robolectric.buildActivity(OrderSchedulingActivity::class.java, cartSlotsIntent()).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
        waitFor { fragment.getSelectedSlot()?.slotId == "m2" }
        // Tab 0 is Today. isShown makes sure the click lands on a visible tab.
        val today = fragment.requireView().findViewById<TabLayout>(R.id.order_schedule_tabs).getTabAt(0)!!.view
        assertTrue(today.isShown)
        today.performClick()
        // Today's only slot, t1, is not flagged selected, yet switching to that day makes it the
        // selected slot.
        waitFor { fragment.getSelectedSlot()?.slotId == "t1" }

        controller.recreate()
        val page = controller.get()
        val restored = page.supportFragmentManager.fragments.filterIsInstance<OrderScheduleSelectorFragment>().first()
        waitFor { restored.getSelectedSlot() != null }
        shadowOf(Looper.getMainLooper()).idle()
        // The restored sheet keeps the day the user picked, tab 0, rather than going back to the
        // day the server flagged.
        assertEquals(0, restored.requireView().findViewById<TabLayout>(R.id.order_schedule_tabs).selectedTabPosition)
        restored.requireView().findViewById<View>(R.id.order_schedule_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("slot=t1", shadowOf(page).resultIntent.getStringExtra(OrderScheduleSelectorFragment.KEY_BOOKED_SLOT))
    }

    @Test
    fun theScheduleButtonGivesThePickedSlotToTheListenerOnce() {
        server.route("order/schedule/slots") {
            Json.obj("positive_button", Json.obj("text", "Schedule", "click_action", Json.obj("type", "dismiss_page")),
                "items", listOf(Json.obj("title", Json.obj("text", "Today"), "items", listOf(slot("t1", "7 PM"))),
                    Json.obj("title", Json.obj("text", "Tomorrow"), "is_selected", true,
                        "items", listOf(slot("m1", "12 PM"), slot("m2", "1 PM", selected = true)))))
        }
        val activity = Robolectric.buildActivity(OrderSchedulingActivity::class.java, cartSlotsIntent()).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
        val booked = mutableListOf<String?>()
        // Replacing the listener records each onSlotSelected call, so the test can count how many
        // calls are made.
        fragment.listener = object : OrderScheduleSelectorFragment.SlotSelectionListener {
            override fun onSlotSelected(bookedSlot: String?) { booked += bookedSlot }
            override fun onButtonClicked(buttonActionData: com.zomato.ui.atomiclib.data.action.ActionItemData) {}
        }
        waitFor { fragment.getSelectedSlot()?.slotId == "m2" }
        fragment.requireView().findViewById<TabLayout>(R.id.order_schedule_tabs).getTabAt(0)!!.view.performClick()
        waitFor { fragment.getSelectedSlot()?.slotId == "t1" }

        fragment.requireView().findViewById<View>(R.id.order_schedule_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A single element proves that neither the preselection nor the tab switch reported a
        // slot. Only the click did, and only once.
        assertEquals(listOf<String?>("slot=t1"), booked)
    }

    @Test
    fun aSlotCheckedWithTheServerIsBookedOnlyWhenTheServerAgrees() {
        // The button's action is an api_call_multi_action to order/schedule/check with post_body
        // {"res_id":7}. The only day preselects t2.
        server.route("order/schedule/slots") {
            Json.obj(
                "positive_button", Json.obj("text", "Schedule", "click_action", Json.obj("type", "api_call_multi_action",
                    "data", Json.obj("url", "order/schedule/check", "post_body", "{\"res_id\":7}"))),
                "items", listOf(Json.obj("title", Json.obj("text", "Today"), "items", listOf(slot("t1", "7 PM"), slot("t2", "8 PM", true))))
            )
        }
        val checks = mutableListOf<String>()
        // Switches the check's answer between failure and success between the two clicks.
        var free = false
        server.route("order/schedule/check") { request ->
            checks += request.body
            // On success the answer returns a dismiss_page action, and on failure a refresh_slots
            // action.
            Json.obj("status", if (free) "success" else "failed",
                "success_actions", listOf(Json.obj("type", "dismiss_page")),
                "failure_actions", listOf(Json.obj("type", "refresh_slots")))
        }
        // A menu entry with no item ids, unlike the cart intent built by cartSlotsIntent().
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSchedulingActivity::class.java).putExtra("KEY_CONFIG",
            OrderScheduleSelectorFragment.InitModel(OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_MENU,
                ApiCallActionData(url = "order/schedule/slots"), null))
        val activity = Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
        val asked = mutableListOf<String?>()
        val booked = mutableListOf<String?>()
        fragment.listener = object : OrderScheduleSelectorFragment.SlotSelectionListener {
            override fun onSlotSelected(bookedSlot: String?) { booked += bookedSlot }
            // Records the type of each action the fragment passes to the listener instead of
            // running it.
            override fun onButtonClicked(buttonActionData: com.zomato.ui.atomiclib.data.action.ActionItemData) { asked += buttonActionData.actionType }
        }
        waitFor { fragment.getSelectedSlot()?.slotId == "t2" }
        val button = fragment.requireView().findViewById<View>(R.id.order_schedule_primary_button)

        button.performClick()
        // The failed check handed its refresh_slots action to the listener and booked nothing.
        waitFor { asked.isNotEmpty() }
        assertEquals(listOf<String?>("refresh_slots"), asked)
        assertEquals(emptyList<String?>(), booked)

        free = true
        button.performClick()
        // Once the check succeeds, the slot is reported through onSlotSelected.
        waitFor { booked.isNotEmpty() }
        assertEquals(listOf<String?>("slot=t2"), booked)
        // The check body is the button's post_body with the picked slot's slot_info added.
        assertEquals(JsonParser.parseString("""{"res_id":7,"slot_info":"slot=t2"}"""), JsonParser.parseString(checks.last()))
    }

    @Test
    fun theServersOwnSlotsOfferTheFirstSlotAfterThePrepTimeAndBookItAfterTheCheck() {
        // No route is set, so the stub server's own slots and check handlers answer.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSchedulingActivity::class.java).putExtra("KEY_CONFIG",
            OrderScheduleSelectorFragment.InitModel(OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CART,
                ApiCallActionData(url = "order/schedule/slots", postBody = """{"res_id":7}"""), null))
        val activity = Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
        waitFor { fragment.getSelectedSlot() != null }
        // The server's slot id is read as minutes since the epoch.
        val startMinutes = fragment.getSelectedSlot()!!.slotId!!.toLong()
        // The earliest accepted start is the current minute plus 45. For example, at minute
        // 1,000,000 the earliest is 1,000,045.
        val earliest = System.currentTimeMillis() / 60_000 + 45
        // The start may fall anywhere from the earliest value up to 1,500 minutes after it.
        // Following the example above, the last accepted start is 1,001,544.
        assertTrue(startMinutes >= earliest && startMinutes < earliest + 60 + 24 * 60)
        // The sheet opens whole: its Schedule button lies on the screen.
        val button = fragment.requireView().findViewById<View>(R.id.order_schedule_primary_button)
        // The button's bottom edge is its on-screen top y plus its height.
        val bottom = IntArray(2).also { button.getLocationOnScreen(it) }[1] + button.height
        assertTrue("Schedule ends at $bottom", bottom <= activity.resources.displayMetrics.heightPixels)

        button.performClick()
        // The check round trip is asynchronous, so the test waits for the page to finish instead
        // of idling once.
        waitFor { activity.isFinishing }
        assertEquals("slot=$startMinutes", shadowOf(activity).resultIntent.getStringExtra(OrderScheduleSelectorFragment.KEY_BOOKED_SLOT))
    }

    @Test
    fun aSlotCheckAnsweredWhileTheSheetIsTurnedBooksTheSlotAndClosesThePage() {
        // Keeps the server's default check handler so the wrapper below can still produce its
        // normal answer.
        val check = server.handler("order/schedule/check")
        val latch = CountDownLatch(1)
        // Holds the check response until the latch opens, or for at most five seconds.
        server.route("order/schedule/check") { request -> latch.await(5, TimeUnit.SECONDS); check.handle(request) }
        val controller = Robolectric.buildActivity(OrderSchedulingActivity::class.java, cartSlotsIntent()).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment
        waitFor { fragment.getSelectedSlot() != null }
        // The id is read before recreation because the fragment instance is replaced.
        val slotId = fragment.getSelectedSlot()!!.slotId

        fragment.requireView().findViewById<View>(R.id.order_schedule_primary_button).performClick()
        // The activity is recreated while the check request is still unanswered.
        controller.recreate()
        val page = controller.get()
        // Releases the check only after the new activity exists, so the answer arrives at the
        // recreated page.
        latch.countDown()
        runUntil(5000) { page.isFinishing }

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("slot=$slotId", shadowOf(page).resultIntent.getStringExtra(OrderScheduleSelectorFragment.KEY_BOOKED_SLOT))
    }

    @Test
    fun withoutAConfigTheActivityCloses() {
        // No "KEY_CONFIG" extra is attached.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSchedulingActivity::class.java)
        val activity = Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(0, activity.supportFragmentManager.fragments.count { it is OrderScheduleSelectorFragment })
    }

    @Test
    fun slotsThatFailToLoadStopTheShimmerAndShowTheErrorOverlay() {
        // The handler throws, so the slots request fails.
        server.route("order/schedule/slots") { throw IllegalStateException("down") }
        val intent = cartSlotsIntent()
        val activity = Robolectric.buildActivity(OrderSchedulingActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment") as OrderScheduleSelectorFragment

        waitFor { fragment.parentOverlay.visibility == View.VISIBLE }
        // After the failure the shimmer is hidden while the error overlay is visible.
        assertEquals(View.GONE, fragment.shimmerView.visibility)
    }

    @Test
    fun theScheduleButtonOfTheMenuOfARestaurantTakingScheduledOrdersOpensItsSlots() {
        // Opens a restaurant's menu in the menu flow. The stub server's own handlers supply the
        // menu and the sheet.
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), Bundle().apply { putInt("res_id", 18401) }, 18401, ResMenuInitModel.Flow.MENU)
        val controller = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup()
        val menu = controller.get()
        try {
            // The lookup runs again on each call because the sheet is added asynchronously. The
            // safe cast gives null until it exists.
            fun sheet() = menu.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as? BaseGenericBottomSheet
            waitFor { sheet()?.view != null }
            assertEquals("Toit takes scheduled orders only", sheet()!!.title.text.toString())
            // The sheet's bottom button leads to the slot selector.
            sheet()!!.bottomButton.performClick()
            // Within the menu activity the selector is found under the tag
            // "OrderScheduleSelectorFragment", not the "OrderSchedulingSelectorFragment" tag used
            // in OrderSchedulingActivity.
            fun slots() = menu.supportFragmentManager.findFragmentByTag("OrderScheduleSelectorFragment") as? OrderScheduleSelectorFragment
            waitFor { slots()?.getSelectedSlot() != null }
            // If this fails, the message lists every request the stub server recorded.
            assertTrue(server.requests().toString(), server.requests().contains("POST order/schedule/slots"))
        } finally {
            // The controller is destroyed in finally, so the menu activity is torn down even when
            // an assertion fails.
            controller.destroy()
        }
    }
}
