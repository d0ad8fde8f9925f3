package com.zomato.library.locations.share

import com.zomato.stubs.AppTestKit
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

@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theSaveButtonShowsTheSharedAddressAnswersText() {
        val intent = SaveSharedAddressActivity.createIntent(RuntimeEnvironment.getApplication(), "h-office")
        val activity = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        val button = activity.binding!!.saveButton
        AppTestKit.idleUntil { server.requests().any { it.contains("shared") } && button.text.isNotEmpty() }
        assertEquals("Save address", button.text.toString())

        // Saved, the page closes; opened again (same shared address), it stays open with its button.
        val save = activity.binding!!.btnSaveAddress
        assertTrue(save.isShown)
        save.performClick()
        AppTestKit.idleUntil { activity.isFinishing }
        assertTrue("requests: " + server.requests(), activity.isFinishing)
        val again = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        AppTestKit.idleUntil(settle = 500) { again.binding!!.saveButton.text.isNotEmpty() }
        assertFalse(again.isFinishing)
        assertEquals("Save address", again.binding!!.saveButton.text.toString())
    }
}
