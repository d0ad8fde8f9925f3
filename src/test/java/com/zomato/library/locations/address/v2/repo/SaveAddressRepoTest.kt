package com.zomato.library.locations.address.v2.repo

import android.os.Looper
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.LoadState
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
class SaveAddressRepoTest {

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
    fun theAddressIsSavedOnlyOnceTheFlatIsFilledAndComesBackAsTheStepsResult() {
        val pin = ZomatoLocation().apply {
            entityLatitude = 28.5494
            entityLongitude = 77.2001
        }
        val repo = SaveAddressRepo(
            LocationSearchActivityStarterConfig(mapConfig = LocationSearchActivityStarterConfig.MapConfig(zomatoLocation = pin)),
        )
        repo.getSubmitState().observeForever { }
        repo.getErrorText().observeForever { }
        repo.prepare()

        repo.applyFields(null, false)
        assertTrue("an empty flat field is not sent", server.requests().isEmpty())
        assertTrue(repo.getErrorText().value != null)

        repo.updateField(SaveAddressRepo.FIELD_HOUSE, "12B")
        repo.applyFields(null, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (repo.getSubmitState().value == LoadState.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(LoadState.LOADED, repo.getSubmitState().value)
        val saved = repo.getAddressResultModel()!!
        assertEquals("12B, Hauz Khas, Delhi NCR", saved.address!!.addressText)
        assertEquals(saved.address!!.id, saved.location!!.addressId)
    }
}
