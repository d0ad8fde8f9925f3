/*
 * Exercises the post-order payment page end to end against a stub server that the class shares.
 * Each test opens the page for a fixed order through open(), which sets the options-page version
 * flag and waits until the page launches the payment options page for a result. The tests then
 * feed a result back by hand: either a picked method that the server refuses, which brings up the
 * failure sheet, or a cancel. Two tests destroy the page and rebuild it from a bundle passed
 * through a Parcel, as after process death, to check that the order, the sheet and the picked
 * method survive.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

@RunWith(RobolectricTestRunner::class)
class PostOrderPaymentActivityTest {

    companion object {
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
     * Set by open() and used afterwards to save, recreate or destroy the page; each call to open()
     * replaces it.
     */
    private lateinit var controller: ActivityController<PostOrderPaymentActivity>

    @After
    fun resetOptionsPage() {
        // useV5PaymentsPage is static, so it is reset after each test to keep the next test's
        // default.
        PaymentConfig.useV5PaymentsPage = null
    }

    /** Opens the page for order 90001's ₹240 and waits for the payment options page it opens (the v5 one, where a method is picked, when [v5]). */
    private fun open(v5: Boolean = false): Pair<PostOrderPaymentActivity, Intent> {
        PaymentConfig.useV5PaymentsPage = v5
        val pageData = NextPageDataSelectPaymentMethod(tabId = "90001", amount = 240.0, displayAmount = "₹240",
            paymentsData = hashMapOf("tab_id" to "90001", "amount" to "240"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PostOrderPaymentActivity::class.java)
            .putExtra(PostOrderPaymentActivity.EXTRA_PAGE_DATA, pageData)
        controller = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, intent).setup()
        val page = controller.get()
        var options: Intent? = null
        // The intent is captured inside the lambda because reading the next activity started for
        // result removes it from the shadow's queue.
        AppTestKit.idleUntil { options = shadowOf(page).nextStartedActivityForResult?.intent; options != null }
        // With v5 the page must open the v5 options page; otherwise it must open the older one.
        assertEquals((if (v5) PaymentsOptionsActivityV5::class.java else PaymentOptionsActivity::class.java).name,
            options!!.component?.className)
        return page to options!!
    }

    /**
     * Null when no failure sheet is attached, as after a cancel.
     */
    private fun failureSheet(page: PostOrderPaymentActivity) =
        page.supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG) as PostOrderPaymentBottomSheet?

    @Test
    fun aPickedMethodPaysThroughTheServerWhichRefusesItAndRetryAsksAgain() {
        val (opened, options) = open(v5 = true)
        // The process dies while the options page is open: the restored page still pays for this order.
        val saved = Bundle()
        // Saves state and then destroys the page, as the system does before it kills the process.
        controller.pause().saveInstanceState(saved).stop().destroy()
        // Writing the Bundle to a Parcel and reading it back forces every saved value through real
        // parcelling, as happens on actual process death.
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        val restored = parcel.readBundle(javaClass.classLoader)!!.also { parcel.recycle() }
        // The new page has only the old intent and the parcelled state, so the order it pays for
        // must come from those.
        val page = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, opened.intent).setup(restored).get()
        // The options page hands the picked option under its method type.
        shadowOf(page).receiveResult(options, Activity.RESULT_OK, Intent().putExtra("zomato_money",
            PaymentSnippetType1Data(id = "zm_1", paymentMethodType = "zomato_money", title = TextData("Zomato Money"))))
        // Waits for the sheet's view; the payment request and the server's refusal happen in
        // between.
        AppTestKit.idleUntil { failureSheet(page)?.view != null }
        val sheet = failureSheet(page)!!.requireView()
        // ₹240 is the amount set in open(), so the message shows that the restored page paid for
        // this order.
        assertEquals("₹240 could not be paid: your Zomato Money holds ₹0",
            sheet.findViewById<TextView>(R.id.post_order_payment_message).text.toString())

        sheet.findViewById<TextView>(R.id.post_order_payment_retry).performClick()
        // Retry counts as done once a new sheet view replaces the old one. Identity tells them
        // apart, because both show the same text.
        AppTestKit.idleUntil { failureSheet(page)?.view?.let { it !== sheet } == true }
        assertEquals("₹240 could not be paid: your Zomato Money holds ₹0",
            failureSheet(page)!!.requireView().findViewById<TextView>(R.id.post_order_payment_message).text.toString())
        // A failed retry leaves the page open.
        assertFalse(page.isFinishing)
    }

    @Test
    fun turningThePageOrLosingItsProcessWithItsFailureSheetKeepsThePageTheSheetAndThePickedMethod() {
        val (page, options) = open(v5 = true)
        shadowOf(page).receiveResult(options, Activity.RESULT_OK, Intent().putExtra("zomato_money",
            PaymentSnippetType1Data(id = "zm_1", paymentMethodType = "zomato_money", title = TextData("Zomato Money"))))
        AppTestKit.idleUntil { failureSheet(page)?.view != null }
        // recreate() runs a configuration change on the same controller, so controller.get()
        // afterwards returns the new instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The turned page's old instance stands for the same page: a finish on it closes the page.
        assertFalse(page.isFinishing)
        val turned = controller.get()
        assertFalse(turned.isFinishing)
        assertEquals("₹240 could not be paid: your Zomato Money holds ₹0",
            failureSheet(turned)!!.requireView().findViewById<TextView>(R.id.post_order_payment_message).text.toString())

        // The process dies while the sheet shows (e.g. the user went to add money): the restored page's retry pays
        // with the method picked before, not with none.
        val saved = Bundle()
        controller.pause().saveInstanceState(saved).stop().destroy()
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        val state = parcel.readBundle(javaClass.classLoader)!!.also { parcel.recycle() }
        // Built from the turned page's intent and the parcelled state; the sheet is already there
        // straight after setup.
        val restored = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, turned.intent).setup(state).get()
        val sheet = failureSheet(restored)!!.requireView()
        sheet.findViewById<TextView>(R.id.post_order_payment_retry).performClick()
        // Getting the same refusal again shows the retry paid with the earlier picked method.
        AppTestKit.idleUntil { failureSheet(restored)?.view?.let { it !== sheet } == true }
        assertEquals("₹240 could not be paid: your Zomato Money holds ₹0",
            failureSheet(restored)!!.requireView().findViewById<TextView>(R.id.post_order_payment_message).text.toString())
    }

    @Test
    fun backingOutOfTheOptionsPageClosesThePage() {
        val (page, options) = open()
        // A cancel with no data must close the page without showing a failure sheet.
        shadowOf(page).receiveResult(options, Activity.RESULT_CANCELED, null)
        AppTestKit.idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(null, failureSheet(page))
    }
}
