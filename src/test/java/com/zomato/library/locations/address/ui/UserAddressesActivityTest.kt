/*
 * Exercises the address book screen, UserAddressesActivity, against a stub server. Its add button
 * must start AddressFormActivity for result, and a saved address must be listed, open its
 * instructions on a tap and still lead to the form. Views are found by searching the decor view
 * tree recursively, and asynchronous work is awaited by idleUntil, which polls the main looper.
 * The second test first saves an address through SaveAddressRepo so the book has one to list.
 */
package com.zomato.library.locations.address.ui

import com.library.zomato.ordering.instructions.view.InstructionsFragment
import android.os.Looper
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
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
class UserAddressesActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Loops, idling the main looper and sleeping 20 ms, until done holds or ten seconds pass; it
     * does not assert, so each caller checks its own condition afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theAddressBooksAddButtonOpensTheAddressFormWhichAsksTheServerForItsFields() {
        val book = Robolectric.buildActivity(UserAddressesActivity::class.java).setup()
        // Depth-first search that returns the first Button in the view tree, checking a view
        // itself before its children in order.
        fun button(v: android.view.View): android.widget.Button? = v as? android.widget.Button
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        val add = button(book.get().window.decorView)!!
        assertEquals("Add address", add.text.toString())

        add.performClick()
        // Robolectric records the started intent instead of launching it, so the form is built
        // from that intent by hand below.
        val started = shadowOf(book.get()).nextStartedActivityForResult
        assertEquals(UserAddressesActivity.REQUEST_ADD_ADDRESS, started.requestCode)
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, started.intent).setup()
        idleUntil { server.requests().any { it.startsWith("GET v2/user_address/form") } }
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET v2/user_address/form") })
        // Both controllers are destroyed so neither activity outlives the test.
        form.destroy()
        book.destroy()
    }

    @Test
    fun theAddressBookListsTheSavedAddressWhoseRowOpensItsInstructionsAndAddingOneOpensTheAddressForm() {
        val pin = ZomatoLocation().apply {
            entityLatitude = 28.5494
            entityLongitude = 77.2001
        }
        val repo = SaveAddressRepo(
            LocationSearchActivityStarterConfig(mapConfig = LocationSearchActivityStarterConfig.MapConfig(zomatoLocation = pin)),
        )
        // Forever observers are attached to the submit state and the error text before the repo
        // works, so both LiveData have an active observer during the save.
        repo.getSubmitState().observeForever { }
        repo.getErrorText().observeForever { }
        // The repo is prepared, given a house number and asked to apply its fields; the wait ends
        // once the submit state leaves LOADING, and then the saved address is read.
        repo.prepare()
        repo.updateField(SaveAddressRepo.FIELD_HOUSE, "12B")
        repo.applyFields(null, false)
        idleUntil { repo.getSubmitState().value != LoadState.LOADING }
        // This saved address is the one the book must list.
        val saved = repo.getAddressResultModel()!!.address!!

        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        idleUntil { activity.addresses.isNotEmpty() }

        assertEquals(listOf(saved.id), activity.addresses.map { it?.id })
        // The listed text joins the house number with the place and city served for the pin: 12B,
        // then Hauz Khas, then Delhi NCR.
        assertEquals("12B, Hauz Khas, Delhi NCR", activity.addresses[0]?.addressText)
        assertEquals(1, activity.items.size)
        // The row keeps off the screen's left edge, as the search list's rows do.
        fun listIn(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val list = listIn(activity.window.decorView)!!
        // Exact 1080 by 1920 specs give the list a real width, so the first row's left position
        // reflects its margin.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.getChildAt(0).left > 0)
        // A tap on the row opens the address's delivery instructions.
        list.getChildAt(0).performClick()
        // executePendingTransactions applies the fragment transaction posted by the click, so the
        // tag lookup can find the fragment.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(UserAddressesActivity.INSTRUCTIONS_TAG) is InstructionsFragment)
        // The page asks for the instructions of the tapped address.
        idleUntil { server.requests().any { it.contains("order/instructions") } }
        // The request must end with the saved address's id as its query, which ties the
        // instructions to the tapped row.
        assertTrue(server.requests().toString(), server.requests().any { it.endsWith("order/instructions?address_id=${saved.id}") })

        // Called directly rather than through a click, the add path must still start the form for
        // result with REQUEST_ADD_ADDRESS.
        activity.onAddAddressClicked()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressFormActivity::class.java.name, started.intent.component?.className)
        assertEquals(UserAddressesActivity.REQUEST_ADD_ADDRESS, started.requestCode)
    }
}
