/*
 * Opens the address form activity under Robolectric against a stub server and checks its field
 * list, its required flat field and its save request. Both tests find the field rows by forcing a
 * measure and layout on the RecyclerView, then take the first AddressFieldViewHolder as the flat
 * field. The first test checks that the form fetches its fields for its source and sends no add
 * request until the flat is filled. The second checks that typed text survives a recreation of the
 * activity.
 */
package com.zomato.library.locations.address.activity

import android.content.Intent
import android.os.Looper
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressFormActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theFormOpenedWithItsInitModelAsksTheServerForItsFieldsAndSendsNothingWhileTheFlatIsEmpty() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressFormActivity::class.java)
            .putExtra("init_model", AddressFormInitModel(source = AddressFormSource.LOCATION_SEARCH))
        val activity = Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.zomato.R.id.recycler_view)
        // Each call measures and lays out the list at 1080 by 2000 so rows attach as children; it
        // returns null until the fields have loaded.
        val house = {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 2000)
            (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<AddressFieldViewHolder>().firstOrNull()
        }
        com.zomato.stubs.AppTestKit.idleUntil(settle = 5) { house() != null }
        // The LOCATION_SEARCH source is expected to appear in the query as location_search.
        assertTrue(server.requests().toString(), server.requests().contains("GET v2/user_address/form?source=location_search"))
        val save = activity.findViewById<android.view.View>(com.application.zomato.R.id.save_button)

        save.performClick()
        // After idling, the sleep gives any request time to reach the server before the log is
        // checked, so the absence of an add request is not judged too early.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertTrue(server.requests().toString(), server.requests().none { it.startsWith("POST v2/user_address/add") })
        // An empty flat shows this error on the field instead of the form sending.
        assertEquals("Enter your house / flat / floor no.", house()!!.error?.toString())

        house()!!.editText.setText("12B")
        save.performClick()
        // Polls for up to five seconds, idling the main looper each pass, until an add request
        // appears in the log.
        val deadline = System.currentTimeMillis() + 5_000
        while (server.requests().none { it.startsWith("POST v2/user_address/add") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST v2/user_address/add") })
    }

    @Test
    fun theFlatTypedBeforeATurnStillShowsInItsField() {
        val controller = Robolectric.buildActivity(AddressFormActivity::class.java).setup()
        val fields = {
            val rows = controller.get().findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.zomato.R.id.recycler_view)
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 2000)
            (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<AddressFieldViewHolder>()
        }
        com.zomato.stubs.AppTestKit.idleUntil(settle = 300) { fields().isNotEmpty() }
        fields().first().editText.setText("12B")

        // recreate replaces the activity with a new instance, which fetches the form a second
        // time; the wait counts two form requests before the field is read.
        controller.recreate()
        com.zomato.stubs.AppTestKit.idleUntil(settle = 500) { server.requests().count { it.contains("v2/user_address/form") } == 2 && fields().isNotEmpty() }

        // The text typed before recreation must be restored into the new instance's first field.
        assertEquals("12B", fields().first().editText.text.toString())
    }
}
