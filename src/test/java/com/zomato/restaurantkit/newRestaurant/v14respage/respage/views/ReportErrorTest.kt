package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.application.zomato.R
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReportErrorInitModel
import com.zomato.stubs.ReportErrorEndpoints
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
import org.robolectric.shadows.ShadowToast

/**
 * The report-error page opened with the extras the router's kind 0 puts on its intent (that
 * router waits in src/pending, so the page is opened here directly).
 */
@RunWith(RobolectricTestRunner::class)
class ReportErrorTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    private fun submitAndWait(page: ReportError) {
        val before = server.requests().size
        page.findViewById<Button>(R.id.report_error_submit).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (server.requests().size == before || ShadowToast.getLatestToast() == null)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anEmptyReportIsRefusedAndAWrittenOneIsSentForTheRestaurantWithTheLinksParameters() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportError::class.java)
            .putExtra("init_model", ReportErrorInitModel(hashMapOf("source" to "res_page")))
            .putExtra("res_id", 18_003)
        val page = Robolectric.buildActivity(ReportError::class.java, intent).setup().get()

        submitAndWait(page)
        assertEquals("Please tell us what is wrong", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)

        ShadowToast.reset()
        page.findViewById<EditText>(R.id.report_error_message).setText("The phone number is wrong")
        submitAndWait(page)

        val report = ReportErrorEndpoints.taken(server).single()
        assertEquals(18_003, report["res_id"])
        assertEquals("The phone number is wrong", report["message"])
        assertEquals("res_page", (report["params"] as Map<*, *>)["source"])
        assertEquals("Thanks, we will check the details of Farzi Cafe", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}
