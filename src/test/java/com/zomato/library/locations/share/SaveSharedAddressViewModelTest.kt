package com.zomato.library.locations.share

import android.os.Looper
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSharedAddressLoadsByItsHashAndIsSavedWithTheEditedFields() {
        val viewModel = SaveSharedAddressViewModel(SaveSharedAddressRepo(SaveSharedAddressDataFetcher()))
        val events = mutableListOf<SharedAddressEvent>()
        viewModel.event.observeForever { events.add(it) }
        viewModel.fields.observeForever { }

        viewModel.onAddressHashReceived("h-office")
        waitFor { !viewModel.fields.value.isNullOrEmpty() }
        val rows = viewModel.fields.value!!
        assertEquals("Hauz Khas", (rows.first() as LocationHeaderV3Data).title?.text)
        assertEquals(listOf("house", "landmark", "alias"), rows.drop(1).map { (it as AddressField).identifier })

        viewModel.onFieldUpdated("house", "Flat 4", "")
        viewModel.onSaveAddrButtonClicked()
        waitFor { events.any { it is SharedAddressEvent.Close } }

        assertTrue(server.requests().toString(), server.requests().contains("POST v2/user_address/shared/save"))
        assertEquals("Address saved", (events.first() as SharedAddressEvent.ShowMessage).message)
        assertTrue(events.last() is SharedAddressEvent.Close)
    }
}
