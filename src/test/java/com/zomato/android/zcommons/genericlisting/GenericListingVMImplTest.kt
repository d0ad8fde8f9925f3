/*
 * Tests GenericListingVMImpl with a real GenericListingRepositoryImpl and a Retrofit
 * GenericListingApi against a StubServer. The test checks that a category the stub does not answer
 * with a listing ends in the no-content overlay with no list posted. waitFor idles the main looper
 * and sleeps between checks, because the fetch completes off the main thread.
 */
package com.zomato.android.zcommons.genericlisting

import android.os.Looper
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericListingVMImplTest {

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
     * The repository gets the listing path and the given query string; its other arguments are
     * null.
     */
    private fun viewModel(queryParams: String?): GenericListingVMImpl {
        val api = RetrofitHelper.createService(GenericListingApi::class.java, CommonsKitInitHelper.getBaseUrl(null))
        return GenericListingVMImpl(
            GenericListingRepositoryImpl(null, "v2/generic-listing-page", queryParams, null, null, api)
        )
    }

    /**
     * Polls every 20 ms, idling the main looper for posted updates, and stops after 10 s without
     * failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anUnknownCategoryShowsTheErrorOverlay() {
        val vm = viewModel("category=nothing")
        vm.fetchData()
        // Waits until the failure has turned the overlay into no-content.
        waitFor { vm.getOverlayLiveData().value?.overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }

        assertEquals("requests: " + server.requests(), NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, vm.getOverlayLiveData().value!!.overlayType)
        // On failure the list LiveData is never set and stays null.
        assertEquals(null, vm.getRvLiveData().value)
    }
}
