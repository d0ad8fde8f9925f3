/*
 * Tests TopUpWalletActivity's flow: pick a method, enter an amount, pay, then finish or recover.
 * The page is launched with a ZWallet extra. Tapping submit with no method picked opens an options
 * page, and the picked method comes back as an activity result. After that, addMoney types an
 * amount and waits for the view model's loading to end. A PaymentsActivity result decides what
 * happens: the page finishes with a toast, or shows the message and switches the button to
 * changing the method. The V5 flag and the server are reset after every test.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.text.TextData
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPViewModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.ZWallet

@RunWith(RobolectricTestRunner::class)
class TopUpWalletActivityTest {

    private val server = StubServer.startForApp()
    /**
     * The controller is held in a field, not a local, so a test can recreate the activity and take
     * the new instance.
     */
    private lateinit var controller: ActivityController<TopUpWalletActivity>

    @After
    fun stop() {
        PaymentConfig.useV5PaymentsPage = null
        server.stop()
        // The base-URL property is cleared with the server, so a stopped server's address does not
        // outlive this test.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** Opens the page as the options page's "recharge" menu does, and picks UPI on the options page it opens. */
    private fun openWithUpi(): TopUpWalletActivity {
        PaymentConfig.useV5PaymentsPage = true
        val intent = Intent(RuntimeEnvironment.getApplication(), TopUpWalletActivity::class.java)
            .putExtra("wallet", ZWallet("w1", "topup_wallet", "Zomato Money"))
        controller = Robolectric.buildActivity(TopUpWalletActivity::class.java, intent).setup()
        val page = controller.get()
        // No method is picked yet, so submit opens the options page instead of starting a payment.
        page.submitButton!!.performClick()
        val options = shadowOf(page).nextStartedActivityForResult
        assertEquals(PaymentsOptionsActivityV5::class.java.name, options.intent.component?.className)
        // This stands in for the V5 page's answer: an OK result carrying the chosen
        // PaymentSnippetType1Data under "upi".
        shadowOf(page).receiveResult(options.intent, Activity.RESULT_OK,
            Intent().putExtra("upi", PaymentSnippetType1Data(id = "upi_1", paymentMethodType = "upi", title = TextData("UPI"))))
        assertEquals(SubmitButtonState.PROCEED_TO_ADD_MONEY, page.viewModel.submitButtonState.value)
        assertEquals("upi", page.selectedPaymentInstrument?.paymentMethodType)
        // The shown name comes from the snippet's title, TextData("UPI").
        assertEquals("the picked option's name", "UPI", page.methodTextView!!.text.toString())
        return page
    }

    private fun addMoney(page: TopUpWalletActivity, amount: String) {
        page.amountEditText!!.setText(amount)
        page.submitButton!!.performClick()
        val deadline = System.currentTimeMillis() + 5000
        // This waits up to 5 seconds for loading to become false; null, or a value never set,
        // keeps the loop waiting until the deadline.
        while (page.viewModel.loading.value != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** On the options page users get (v2), a picked method shows by the name its row showed. */
    @Test
    fun aMethodPickedOnTheOptionsPageShowsItsName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopUpWalletActivity::class.java)
            .putExtra("wallet", ZWallet("w1", "topup_wallet", "Zomato Money"))
        controller = Robolectric.buildActivity(TopUpWalletActivity::class.java, intent).setup()
        val page = controller.get()
        page.submitButton!!.performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        // The flag is left null here, so the request opens the v2 PaymentOptionsActivity, built
        // from the real launch intent.
        val options = Robolectric.buildActivity(PaymentOptionsActivity::class.java, request.intent).setup().get()
        val rows = options.findViewById<RecyclerView>(R.id.payments_options_list)
        // Rows bind after the options load, so this waits for at least one child before looking
        // for the UPI row.
        AppTestKit.idleUntil { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "UPI" in AppTestKit.texts(it) }.performClick()
        shadowOf(page).receiveResult(request.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        assertEquals("upi", page.selectedPaymentInstrument?.paymentMethodType)
        assertEquals("UPI", page.methodTextView!!.text.toString())
    }

    @Test
    fun theMoneyIsAddedOnceThePaymentsPageReportsItPaid() {
        openWithUpi()
        // Turned after the pick, the page does not open the options page again by itself.
        controller.recreate()
        val page = controller.get()
        // The recreated instance has its own shadow with an empty launch queue, so null means it
        // opened no options page by itself.
        assertEquals(null, shadowOf(page).nextStartedActivityForResult)
        addMoney(page, "250")
        val payment = shadowOf(page).nextStartedActivityForResult
        assertEquals(PaymentsActivity::class.java.name, payment.intent.component?.className)
        // Starting PaymentsActivity alone does not finish the page; it waits for the payment's
        // result.
        assertFalse("not added before it is paid", page.isFinishing)

        shadowOf(page).receiveResult(payment.intent, Activity.RESULT_OK,
            Intent().putExtra("payment_status", NativeOTPViewModel.STATUS_PAID))
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Money added to your wallet", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedAmountOrAnUnpaidPaymentShowsWhyAndAsksForAnotherMethod() {
        val page = openWithUpi()
        // An amount of 0 is refused before any payment starts; the toast asks for an amount.
        addMoney(page, "0")
        assertEquals("Enter the amount to add", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(page).nextStartedActivityForResult)

        addMoney(page, "250")
        val payment = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(payment.intent, Activity.RESULT_OK,
            Intent().putExtra("payment_status", 1).putExtra("message", "The request expired"))
        assertFalse(page.isFinishing)
        assertEquals("The request expired", ShadowToast.getTextOfLatestToast())
        assertEquals(SubmitButtonState.CHANGE_PAYMENT_METHOD, page.viewModel.submitButtonState.value)
        // In CHANGE_PAYMENT_METHOD state, submit opens the V5 options page again instead of
        // paying.
        page.submitButton!!.performClick()
        assertEquals(PaymentsOptionsActivityV5::class.java.name,
            shadowOf(page).nextStartedActivityForResult.intent.component?.className)
    }
}
