/*
 * Runs the add-address flow of ConsumerLocationSearchActivity end to end against one stub server
 * shared by the whole class. Each test opens the screen at a pin, finds the confirm step or the
 * save form by its fragment tag, fills the form's rows after forcing a layout, and then checks the
 * requests sent, the form's error text, the screen's progress view or the activity result. Because
 * the server outlives each test, every instance records how many requests were logged when it was
 * created, and requests() drops those, so assertions see only this test's traffic. The location
 * LiveData is cleared before each test and the activity controller is destroyed after it.
 */
package com.zomato.library.locations.address.v2.views

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SaveAddressFragmentTest {

    companion object {
        /**
         * Started once in startServer before any test instance exists, which firstRequest relies
         * on when it reads the log size.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * Initialised when JUnit creates the instance for a test, after the class-level server has
     * started.
     */
    private val firstRequest = server.requests().size
    /**
     * Kept so that stop can destroy whichever activity the test built; it stays null when none was
     * built.
     */
    private var controller: ActivityController<ConsumerLocationSearchActivity>? = null

    @Before
    fun noLocationYet() {
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
    }

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    /**
     * Each pass advances the main looper's clock by 100 ms so delayed posts run, then sleeps 20
     * ms. The loop stops when done holds or after ten seconds, and a final idle runs whatever is
     * already posted.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The search screen opened to add an address at a pin: through the confirm step
     * (ConfirmLocationFragment.InitModel isAddressFlow), or straight to the form with [newFlow].
     */
    private fun openAddAddress(latitude: Double, longitude: Double, newFlow: Boolean = false): ConsumerLocationSearchActivity {
        val pin = ZomatoLocation().apply {
            entityLatitude = latitude
            entityLongitude = longitude
        }
        // ADD_ADDRESS with a map pin opens the screen at that pin; newFlow decides whether it
        // opens on the confirm step or directly on the form, as the tests below rely on.
        val config = LocationSearchActivityStarterConfig(
            isNewAddAddressFlowEnabled = newFlow,
            locationFlowType = LocationFlow.ADD_ADDRESS,
            mapConfig = LocationSearchActivityStarterConfig.MapConfig(zomatoLocation = pin),
        )
        val intent = ConsumerLocationSearchActivity.createIntent(RuntimeEnvironment.getApplication(), config)
        // The controller is stored before setup runs, so stop can still destroy it if setup or a
        // later step fails.
        return Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @Test
    fun theFlatTypedAfterConfirmingThePinIsSavedAndTheScreenClosesWithTheSavedAddress() {
        // A pin dragged off Hauz Khas' centre.
        val screen = openAddAddress(28.5512, 77.2034)
        idleUntil { requests().any { it.startsWith("GET v2/location/current?lat=28.5512&lon=77.2034") } }
        // A few more timed passes let the answer to that lookup be bound before the confirm button
        // is tapped.
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2")!!.requireView()
            .findViewById<View>(R.id.primary_button).performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment")?.view != null }
        val form = screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as SaveAddressFragment
        typeFlat(form, "12B")
        // A positive height shows that the button was laid out beneath the fields.
        assertTrue("the save button has room under the fields", form.binding.saveButton.height > 0)
        // The landmark (the form's second field) follows the flat in the saved address.
        val fields = (0 until form.binding.recyclerView.childCount).map { form.binding.recyclerView.getChildAt(it) }
        // Index 1 is the second AddressFieldViewHolder among the attached rows, which typeFlat has
        // just laid out.
        fields.filterIsInstance<AddressFieldViewHolder>()[1].editText.setText("Near park")
        form.binding.saveButton.performClick()
        idleUntil { screen.isFinishing }

        assertTrue(requests().toString(), requests().contains("POST v2/user_address/add"))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result extra carries the saved AddressResultModel, whose address text joins flat,
        // landmark, place and city in that order.
        val saved = shadowOf(screen).resultIntent.getSerializableExtra("extra_user_address") as AddressResultModel
        assertEquals("12B, Near park, Hauz Khas, Delhi NCR", saved.address!!.addressText)
        // A non-zero addressId shows that the location was linked to a created address.
        assertFalse(saved.location!!.addressId == 0)
        // The saved location keeps the dragged pin's latitude, compared to within 1e-6.
        assertEquals(28.5512, saved.location!!.entityLatitude, 1e-6)
    }

    @Test
    fun aPlaceTheServerDoesNotServeKeepsTheFormOpenWithTheServersMessage() {
        // newFlow opens the form directly, at coordinates the stub server is expected to refuse.
        val screen = openAddAddress(26.9124, 75.7873, newFlow = true)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment")?.view != null }
        val form = screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as SaveAddressFragment
        // Saving with the required flat / house empty keeps the form open with its error.
        form.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.enter_complete_address), form.binding.errorText.text.toString())
        assertTrue(form.isViewAlive())
        assertFalse("an empty flat field is not sent", requests().contains("POST v2/user_address/add"))

        typeFlatAndSave(form, "7")
        // Waits for both the add request and the visible error text, since the message is shown
        // only after the reply.
        idleUntil { requests().contains("POST v2/user_address/add") && form.binding.errorText.visibility == View.VISIBLE }

        assertEquals("We are not available at this location yet", form.binding.errorText.text.toString())
        assertFalse(screen.isFinishing)
        // No result is set while the form stays open.
        assertEquals(null, shadowOf(screen).resultIntent)

        // Back from the form steps back to the pin (the confirm step) and keeps the screen open.
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The shown add-address container marks the confirm step as visible again.
        assertTrue(screen.binding.addAddressContainer.isShown)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aTagPickedOnAFilledFormShowsTheScreensProgress() {
        val screen = openAddAddress(26.9124, 75.7873, newFlow = true)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment")?.view != null }
        val form = screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as SaveAddressFragment
        // Progress starts unset and the view is hidden, so the later VISIBLE comes from the tag
        // pick.
        assertEquals(null, screen.model.progressState.value)
        assertEquals(View.GONE, screen.binding.progressView.visibility)

        typeFlat(form, "7")
        // What a tag row of the form reports when a tag is picked (AddressFieldItemViewModel's interaction).
        form.viewmodel.onTagSelected("home")
        shadowOf(Looper.getMainLooper()).idle()

        // Picking a tag on a form with the flat filled sets the screen model's progress state,
        // which the screen mirrors on its progress view.
        assertEquals(View.VISIBLE, screen.model.progressState.value)
        assertEquals(View.VISIBLE, screen.binding.progressView.visibility)
    }

    @Test
    fun theFormsLocationHeaderRowIsReboundWhenTheViewModelPostsIt() {
        val pin = ZomatoLocation().apply {
            entityLatitude = 26.9124
            entityLongitude = 75.7873
        }
        val config = LocationSearchActivityStarterConfig(
            isNewAddAddressFlowEnabled = true,
            locationFlowType = LocationFlow.ADD_ADDRESS,
            mapConfig = LocationSearchActivityStarterConfig.MapConfig(zomatoLocation = pin),
        )
        val intent = ConsumerLocationSearchActivity.createIntent(RuntimeEnvironment.getApplication(), config)
        val builder = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, intent).also { controller = it }
        val changed = mutableListOf<Int>()
        // The callback is registered recursively on the controller before setup, so the observer
        // reaches the form's adapter as soon as the form's view is created and before its items
        // change.
        builder.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? SaveAddressFragment)?.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    // This override and the payload one both record positionStart, so range
                    // changes with or without a payload are counted alike.
                    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                        changed += positionStart
                    }

                    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                        changed += positionStart
                    }
                })
            }
        }, true)
        val screen = builder.setup().get()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment")?.view != null && changed.isNotEmpty() }
        val form = screen.supportFragmentManager.findFragmentByTag("SaveAddressFragment") as SaveAddressFragment

        val header = form.viewmodel.getRvItemLD().value
        assertTrue(header != null)
        // Exactly one range change is expected, at the header's position in the adapter's items.
        assertEquals(listOf(form.adapter!!.items.indexOf(header)), changed)
    }

    /** Types [flat] into the form's first field (flat / house) and taps save, as the user does. */
    private fun typeFlatAndSave(form: SaveAddressFragment, flat: String) {
        typeFlat(form, flat)
        form.binding.saveButton.performClick()
    }

    /** Types [flat] into the form's first field (flat / house). */
    private fun typeFlat(form: SaveAddressFragment, flat: String) {
        val rows = form.binding.recyclerView
        // measure(0, 0) passes unspecified specs; with the layout at 1080 by 2000, the rows become
        // children so the first field can be found.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        // first throws if no field row is attached yet, which fails the test at this point.
        val house = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<AddressFieldViewHolder>().first()
        house.editText.setText(flat)
    }
}
