/*
 * Tests the credit line wallet sign-up page against a stub server shared by the whole class. The
 * page sends a sign-up request as soon as it opens. Each test then runs the main looper until the
 * server's request count and the page state match what is expected. The server's answer decides
 * the outcome: a refusal that keeps the page open, a grant that returns the linked wallet and
 * closes the page, or a failed request. Sign-ups are counted from the server's request log, minus
 * the count taken when the test instance is built. The granted credit line is cleared after each
 * test.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.PaymentsEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSignUpState
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.network.PaymentsNetworkService
import java.time.Duration

/**
 * The request log records each call as method plus path, and this exact string is what sign-ups
 * are counted by.
 */
private const val SIGN_UP = "POST v2/payments/credit_line_wallet/sign_up"

@RunWith(RobolectricTestRunner::class)
class CreditLineWalletSignUpActivityTest {

    companion object {
        /** One server for the class: the payments service, and its base URL, is made once per process. */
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
     * Held so stop() can destroy whatever page the test opened; it stays null when a test opens
     * none.
     */
    private var controller: ActivityController<CreditLineWalletSignUpActivity>? = null
    /**
     * JUnit builds a new instance for each test, so this is the log's sign-up count before the
     * test runs. For example, if earlier tests made 2 sign-ups and this test makes its first, the
     * log holds 3 and signUps() returns 1.
     */
    private val signUpsBefore = server.requests().count { it == SIGN_UP }

    /** The payments service of an earlier class may still point at that class's server. */
    @Before
    fun bindService() {
        // networkService is a lazy property. Its delegate's _value field holds the cached service,
        // so setting that field makes every later use of the property return the service built
        // here by RetrofitHelper.
        val service = PaymentConfig::class.java.getDeclaredField("networkService\$delegate").apply { isAccessible = true }.get(null)
        service.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(service, RetrofitHelper.createService(PaymentsNetworkService::class.java, null))
    }

    @After
    fun stop() {
        // Clearing the granted credit line lets every later test start from the server's default
        // refusal.
        controller?.destroy()
        PaymentsEndpoints.grantCreditLine(null)
    }

    private fun signUps() = server.requests().count { it == SIGN_UP } - signUpsBefore

    /**
     * Advances the main looper in 100 ms steps of virtual time, with a 20 ms real sleep between
     * steps so the server's answer can arrive from another thread. It stops after at most 10 s of
     * wall time, and the final assert fails the test if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun thePageOpenedByItsActionSignsUpOnOpenAndOnTheButtonAndShowsARefusalWithTheButtonBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The click action is handled as the app would handle it. The intent it starts is checked
        // and then used to open the page, so the page gets exactly what the action put in.
        PaymentsClickActionHandler.handleClickAction(
            ActionItemData(PaymentsClickActionHandler.TYPE_CREDIT_LINE_WALLET_SIGN_UP), host)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(CreditLineWalletSignUpActivity::class.java.name, opened.component?.className)

        val page = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java, opened).also { controller = it }.setup().get()
        val viewModel = ViewModelProvider(page)[CreditLineWalletViewModel::class.java]
        val button = page.findViewById<ZButtonWithLoader>(R.id.sign_up_button)
        // Opening the page alone sends one sign-up, which the server refuses by default.
        waitFor { signUps() == 1 && viewModel.signUpResult.value is CreditLineWalletSignUpState.Failure }
        assertEquals("Credit line wallet sign-up failed", viewModel.limitInfo.value)
        assertEquals("Credit line wallet sign-up failed", page.findViewById<ZTextView>(R.id.credit_limit_amount).text.toString())
        assertEquals("Credit line wallet is not available", ShadowToast.getTextOfLatestToast())
        // A refusal keeps the page's content showing: the no-content view stays hidden, and the
        // button is enabled with its label.
        assertEquals(View.GONE, page.noContentView.visibility)
        assertTrue(button.isEnabled && button.button.isEnabled)
        assertEquals("Sign up", button.button.text.toString())

        // Cleared so the toast read below can only come from the button's sign-up, not from the
        // one sent on open.
        ShadowToast.reset()
        button.performClick()
        // The button is disabled while its sign-up is in flight and is enabled again once the
        // second refusal arrives.
        assertFalse(button.button.isEnabled)
        waitFor { signUps() == 2 && button.button.isEnabled }
        assertEquals("Credit line wallet is not available", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        // A refused page neither closes nor sets an OK result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }

    @Test
    fun aGrantedSignUpHandsTheLinkedWalletBackAndClosesThePage() {
        // With a credit line granted for clw-7, the sign-up sent on open succeeds, and the page
        // finishes without any tap.
        PaymentsEndpoints.grantCreditLine("clw-7")
        val page = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).also { controller = it }.setup().get()
        waitFor { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The linked wallet's id comes back in the result intent under "linked_wallet".
        assertEquals("clw-7", shadowOf(page).resultIntent.getStringExtra("linked_wallet"))
        assertEquals("Credit line wallet clw-7 is linked", ShadowToast.getTextOfLatestToast())
        assertEquals("You are signed up for the credit line wallet",
            ViewModelProvider(page)[CreditLineWalletViewModel::class.java].limitInfo.value)
    }

    /** A sign-up the server fails (HTTP 500, no answer to read) says so, and the page stays with its button back. */
    @Test
    fun aSignUpTheServerFailsSaysItFailed() {
        // The server's own handler is kept so the finally block can put it back, because later
        // tests in the class share this server.
        val signUp = server.handler("v2/payments/credit_line_wallet/sign_up")
        // A throwing route makes the server fail the request, so the page gets no answer body to
        // read.
        server.route("v2/payments/credit_line_wallet/sign_up") { throw RuntimeException("down") }
        try {
            val page = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).also { controller = it }.setup().get()
            val button = page.findViewById<ZButtonWithLoader>(R.id.sign_up_button)
            // The button coming back enabled shows the page has handled the failed sign-up.
            waitFor { signUps() == 1 && button.button.isEnabled }
            assertEquals("Credit line wallet sign-up failed", ShadowToast.getTextOfLatestToast())
            assertFalse(page.isFinishing)
        } finally {
            server.route("v2/payments/credit_line_wallet/sign_up", signUp)
        }
    }
}
