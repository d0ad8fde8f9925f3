/*
 * Robolectric tests that drive the order-for-someone screen against a stub server. Each test opens
 * the screen through the deep link router and waits until the sheet's adapter holds two contacts.
 * It then acts on the fragment's view model or views and checks the contact rows, the bottom
 * button, toasts, row backgrounds, layout positions or the result handed back to the caller. The
 * controller field always points at the most recently built activity, so the @After step can
 * destroy it before stopping the server and clearing the base URL property. The waitFor helper
 * keeps advancing the main looper until a condition holds or ten seconds pass.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionItemView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The qualifier gives every test a 360dp by 1400dp screen, so the screen width and the pixel
 * positions compared in the layout test follow from this size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OrderForSomeOneFragmentTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own stub server, and
     * stop() closes it.
     */
    private val server = StubServer.startForApp()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * open() and the restore step in the first test overwrite this field, so stop() destroys
     * whichever activity was built last. It stays null if a test fails before any activity exists.
     */
    private var controller: ActivityController<OrderForSomeOneActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
        server.stop()
        // The base URL is a system property that outlives the test, so it is cleared here to keep
        // a later test from reading this server's value.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls the condition, running 100 ms of posted main-looper work per round and sleeping 20 ms
     * of real time so background network threads can deliver. The final assert fails the test if
     * the deadline passed first.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Opens the page by the app's link; its sheet loads the saved contacts. */
    private fun open(): Pair<OrderForSomeOneActivity, OrderForSomeOneFragment> {
        // The intent targets the router with the link in the "uri" extra, the way an in-app link
        // reaches it.
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://order_for_someone").putExtra("isSourceInApp", true)
        // Robolectric records activities that are started instead of launching them, so the
        // router's forwarded intent is read back and built by hand below.
        val intent = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        // Fails here if the link resolves to any screen other than OrderForSomeOneActivity.
        assertEquals(OrderForSomeOneActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(OrderForSomeOneActivity::class.java, intent).also { controller = it }.setup().get()
        // Runs the fragment transaction posted during setup so the fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(OrderForSomeOneActivity.TAG) as OrderForSomeOneFragment
        // Waiting for exactly two contacts means every test starts from the same loaded list.
        waitFor { contacts(fragment).size == 2 }
        return activity to fragment
    }

    /**
     * Only ContactSectionItem rows are kept, so other adapter items are not counted, and a null
     * adapter gives an empty list.
     */
    private fun contacts(fragment: OrderForSomeOneFragment) =
        fragment.adapter?.items.orEmpty().filterIsInstance<ContactSectionItem>()

    @Test
    fun anAddedContactIsChosenAndHandedBackToTheCaller() {
        open()
        // Restored after the app was stopped (new view model), the sheet loads the contacts again.
        val saved = Bundle()
        // Pausing, saving state, stopping and destroying is the order the system follows when it
        // kills a stopped activity, and it leaves the fragment state in the saved bundle.
        controller!!.pause().saveInstanceState(saved).stop().destroy()
        // setup(saved) passes the bundle to onCreate, so the fragment comes back from saved state
        // rather than through the deep link.
        val activity = Robolectric.buildActivity(OrderForSomeOneActivity::class.java, Intent(app, OrderForSomeOneActivity::class.java))
            .also { controller = it }.setup(saved).get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(OrderForSomeOneActivity.TAG) as OrderForSomeOneFragment
        waitFor { contacts(fragment).size == 2 }
        assertEquals(listOf("Ravi Kumar", "Meera Iyer"), contacts(fragment).map { it.name })
        assertFalse("nobody is chosen yet", fragment.bottomButton.isEnabled)

        // Calls the view model directly, without going through any add-contact form.
        fragment.viewModel!!.addContact(AddContactRequestDTO(name = "Asha Rao", phone = "+91 98765 43210"))
        waitFor { contacts(fragment).size == 3 }
        val added = contacts(fragment).last()
        assertEquals("Asha Rao", added.name)
        // The stored phone is the ten-digit form, without the country prefix and spaces that were
        // in the input.
        assertEquals("9876543210", added.phone)
        // The enabled button shows that adding a contact also selects it.
        assertTrue(fragment.bottomButton.isEnabled)

        fragment.bottomButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result extra "contact_id" carries the id of the newly added contact.
        assertEquals(added.id, shadowOf(activity).resultIntent.getStringExtra("contact_id"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPhoneThatIsNotTenDigitsIsRefusedBeforeItIsSent() {
        val (activity, fragment) = open()

        // The phone "98765 432" has only eight digits.
        fragment.viewModel!!.addContact(AddContactRequestDTO(name = "Asha Rao", phone = "98765 432"))
        // The test checks that nothing is sent, so there is no condition to wait on. It gives the
        // looper a fixed 500 ms instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(app.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast())
        // None of the requests the stub server recorded is a POST to the add endpoint.
        assertTrue(server.requests().none { it.startsWith("POST order/contacts/add") })
        assertEquals(2, contacts(fragment).size)
        assertFalse(activity.isFinishing)
    }

    /** Choosing a contact redraws the rows, so only the chosen one shows as chosen (bookmarks ObserverDispatcher2 kind 12). */
    @Test
    fun choosingAContactRedrawsTheRows() {
        val (_, fragment) = open()
        var redrawn = 0
        // onChanged counts whole-list notifications only. Item-range notifications go to other
        // callbacks and are not counted.
        fragment.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redrawn++ }
        })

        fragment.viewModel!!.selectContact(contacts(fragment).first())
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one whole-list redraw follows a single selection.
        assertEquals(1, redrawn)
        assertTrue(fragment.bottomButton.isEnabled)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Only rows attached as children of the list are compared.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ContactSectionItemView>()
        // The first row, the chosen one, is expected to have the red tint and the second to be
        // transparent. The cast fails if a row's background is not a ColorDrawable.
        assertEquals(listOf(app.getColor(R.color.sushi_red_100), Color.TRANSPARENT), rows.map { (it.background as ColorDrawable).color })
    }

    /** The sheet's title and the contacts' names, phones and Edit keep the page side from the screen's edges, as Continue does. */
    @Test
    fun theTitleAndContactRowsKeepThePageSideFromTheScreensEdges() {
        val (_, fragment) = open()
        // The page-side spacing in pixels, the same minimum gap used for every edge checked below.
        val side = app.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        val screen = app.resources.displayMetrics.widthPixels
        val title = fragment.requireView().findViewById<TextView>(R.id.title)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ContactSectionItemView>().first()
        // One two-element array is reused for both on-screen positions: index 0 is x and index 1
        // is y.
        val at = IntArray(2)
        title.getLocationOnScreen(at)
        assertTrue("title starts at ${at[0]}", at[0] >= side)
        // The title's vertical gap is measured from the sheet's own top rather than from the
        // screen's top.
        val sheetTop = IntArray(2).also { fragment.requireView().getLocationOnScreen(it) }[1]
        assertTrue("title ${at[1] - sheetTop} px under the sheet's top", at[1] - sheetTop >= side)
        row.getLocationOnScreen(at)
        // The row's text area runs from its left padding to its width minus its right padding, and
        // both ends must stay at least the page side away from the screen's edges.
        assertTrue("row words from ${at[0] + row.paddingLeft} to ${at[0] + row.width - row.paddingRight}",
            at[0] + row.paddingLeft >= side && at[0] + row.width - row.paddingRight <= screen - side)
    }
}
