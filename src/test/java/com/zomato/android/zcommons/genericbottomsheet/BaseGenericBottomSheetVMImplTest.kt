/*
 * Robolectric tests of BaseGenericBottomSheetVMImpl fetching sheet content through a real Retrofit
 * GenericBottomSheetApi whose requests the StubServer records and answers. The server starts
 * before each test and stops after it. Each test builds a view model, asks it to load content, and
 * then polls with waitFor until its LiveData holds the answer. The checks cover the loader overlay
 * during the fetch, the header, list and button taken from the answer, and the no-content overlay
 * whose retry listener fetches again.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.os.Looper
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseGenericBottomSheetVMImplTest {

    /**
     * Set in setUp for each test and stopped in tearDown.
     */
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
     * The service uses the base URL from CommonsKitInitHelper, and these tests count the requests
     * that reach the stub server through it.
     */
    private fun viewModel(data: GenericBottomSheetData) = BaseGenericBottomSheetVMImpl(
        data, null, RetrofitHelper.createService(GenericBottomSheetApi::class.java, CommonsKitInitHelper.getBaseUrl(null))
    )

    /**
     * The fetch completes off the main thread, so the loop idles the main looper to run posted
     * LiveData updates and sleeps 20 ms between checks. After 10 s it gives up without failing and
     * leaves the failure to the assertions.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSheetWithoutItemsShowsWhatItsUrlAnswers() {
        val opening = GenericBottomSheetData(
            type = "offer_info",
            apiData = ApiCallActionData(url = "v2/generic_bottom_sheet", postParams = "sheet_type=offer_info")
        )
        val vm = viewModel(opening)
        vm.loadBottomSheetContent(opening)
        // The loader overlay is already set when loadBottomSheetContent returns, before any answer
        // has arrived.
        assertEquals(NitroOverlayData.OVERLAY_TYPE_LOADER, vm.overlayLiveData.value!!.overlayType)
        waitFor { vm.pageContent.value != null }

        assertEquals("Offer details", vm.headerDataLD.value?.title?.text)
        // Each list item must be a SnippetHeaderType4DataV2; any other type makes the cast throw
        // ClassCastException.
        assertEquals(
            listOf("Flat 20% off on orders above 299", "Valid once a day", "Not valid on alcohol"),
            vm.pageContent.value!!.map { (it as SnippetHeaderType4DataV2).title?.text }
        )
        assertEquals("Okay", vm.bottomButtonLD.value?.text)
        assertEquals(true, vm.bottomButtonExists)
        assertEquals("offer_info", vm.getBottomSheetData?.type)
        // A successful load puts the overlay back to none.
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NONE, vm.overlayLiveData.value!!.overlayType)
    }

    @Test
    fun aFailedFetchOffersARetryThatFetchesAgain() {
        val opening = GenericBottomSheetData(
            apiData = ApiCallActionData(url = "v2/generic_bottom_sheet", postParams = "sheet_type=offer_info")
        )
        // Keeps the stub's normal handler for this path, so it can be restored after the forced
        // failure.
        val sheet = server.handler("v2/generic_bottom_sheet")
        // Every request to this path now throws, so the first fetch fails.
        server.route("v2/generic_bottom_sheet") { throw RuntimeException("down") }
        val vm = viewModel(opening)
        vm.loadBottomSheetContent(opening)
        waitFor { vm.overlayLiveData.value?.overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
        server.route("v2/generic_bottom_sheet", sheet)
        // Calls the no-content overlay's retry listener directly with a null view, as a button tap
        // would.
        vm.overlayLiveData.value!!.ncvRefreshClickListener.onClick(null)
        waitFor { vm.pageContent.value != null }

        // Two requests are expected: the failed one and the retry.
        assertEquals(2, server.requests().size)
        assertEquals("the retry asks for the same sheet", "Offer details", vm.headerDataLD.value?.title?.text)
    }
}
