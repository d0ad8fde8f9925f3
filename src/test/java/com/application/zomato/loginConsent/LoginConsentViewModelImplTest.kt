/*
 * Tests LoginConsentViewModelImpl on its own against the stub server, with the API service built
 * by CommonsKitHelper. The load helper makes the view model, turns on the error overlay the way
 * the screen does, and waits until the overlay has left the loader state. The tests then read the
 * error, button and consent LiveData values.
 */
package com.application.zomato.loginConsent

import android.os.Looper
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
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
class LoginConsentViewModelImplTest {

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
     * Polls for up to 10 s while the overlay type is still the loader, idling the main looper so
     * LiveData posts land. A null value also ends the wait.
     */
    private fun load(data: CallingAppData?, overlayOnError: Boolean = false): LoginConsentViewModelImpl {
        val viewModel = LoginConsentViewModelImpl(
            CommonsKitHelper.createService(LoginConsentApi::class.java), LoginConsentTracker(), data)
        // As the screen does straight after making it.
        viewModel.setOverlayVisible(overlayOnError)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.consentLiveData.value?.overlayType == NitroOverlayData.OVERLAY_TYPE_LOADER &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel
    }

    @Test
    fun anAppSignedWithAnotherCertificateIsRefusedWithTheServersMessage() {
        // The calling app's certificate list does not match the one the server expects for this
        // client id.
        val viewModel = load(CallingAppData("grocer-android", "com.example.grocer", listOf("deadbeef")))

        val error = viewModel.errorLiveData.value!!
        assertTrue(error.isError)
        assertEquals("We could not verify Grocer", error.errorData.title)
        // On a refusal no button data is published.
        assertEquals(null, viewModel.buttonLiveData.value)
    }

    @Test
    fun withoutACallingAppAScreenThatAsksForItShowsTheErrorOverlayWhoseRetryAsksAgain() {
        val viewModel = load(null, overlayOnError = true)

        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, viewModel.consentLiveData.value?.overlayType)
        // With no calling app the view model makes no request at all and goes straight to the
        // no-content overlay.
        assertEquals(emptyList<String>(), server.requests())

        // The retry listener starts the load again, so the overlay returns to the loader type.
        viewModel.consentLiveData.value!!.ncvRefreshClickListener!!.onClick(null)
        assertEquals(NitroOverlayData.OVERLAY_TYPE_LOADER, viewModel.consentLiveData.value?.overlayType)
    }
}
