/*
 * Tests the payment options page against a stub server shared by the whole class. The page is
 * reached the ways the app reaches it: from the retry sheet's button, and from a post-order
 * payment deep link through the order payment page. Each test then drives the page's rows, menus
 * or view model and checks what is started, returned or shown. A result going back to an earlier
 * activity is delivered by hand with receiveResult. Every wait for a server answer uses
 * AppTestKit.idleUntil.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.camera.camera2.internal.TwoObjectCallbackAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.zomato.commons.network.Resource
import com.zomato.stubs.PaymentsEndpoints
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

@RunWith(RobolectricTestRunner::class)
class PaymentOptionsActivityTest {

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

    @Test
    fun theRetrySheetOpensTheDeclaredOptionsPageWhichShowsTheServersHeader() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // showNow shows the sheet at once, so its retry button exists when it is clicked.
        val sheet = RetryV2BottomSheetFragment.newInstance("Payment failed", Bundle())
        sheet.showNow(host.supportFragmentManager, "retry")
        sheet.retryPaymentBtn!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The retry button starts the page for a result, and that intent is reused to open the
        // page here.
        val opened = shadowOf(host).nextStartedActivityForResult.intent

        // Resolving the intent checks that the manifest declares the page.
        assertNotNull(host.packageManager.resolveActivity(opened, 0))
        val first = Robolectric.buildActivity(PaymentOptionsActivity::class.java, opened).setup()
        // A visible subtitle means the header request has been answered.
        AppTestKit.idleUntil { first.get().subtitleView?.visibility == View.VISIBLE }
        // Restored after the app was stopped (new view model), the page asks for its header again.
        val saved = Bundle()
        // The first page goes through pause, save, stop and destroy so its saved bundle can
        // restore the second page.
        first.pause().saveInstanceState(saved).stop().destroy()
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, opened).setup(saved).get()
        AppTestKit.idleUntil { page.subtitleView?.visibility == View.VISIBLE }
        assertEquals("Select payment method", page.titleView?.text.toString())
        // These texts come from the server's answer received after the restore, so the header had
        // to be loaded again.
        assertEquals("Zomato Money balance: ₹0", page.subtitleView?.text.toString())
    }

    /** An unpaid order's payment link lists the user's methods; Zomato Money's menu recharges it, and UPI is refused by the server. */
    @Test
    fun thePostOrderPaymentLinkListsTheMethodsWhoseWalletRechargesAndWhosePickIsPaidFor() {
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://post_order_payment?res_id=18001&tab_id=90001&amount=314")
        // The router handles the link and starts the order payment page, and that started intent
        // opens the order page.
        val payment = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get().let { shadowOf(it).nextStartedActivity }
        val order = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, payment).setup()
        var opened: Intent? = null
        // The order page starts the options page for a result; the loop waits until that intent
        // exists.
        AppTestKit.idleUntil { opened = shadowOf(order.get()).nextStartedActivityForResult?.intent; opened != null }
        val options = Robolectric.buildActivity(PaymentOptionsActivity::class.java, opened).setup()
        val rows = options.get().findViewById<RecyclerView>(R.id.payments_options_list)
        // There are two rows: the wallet row shows its title and a menu button, the UPI row only
        // its title, giving three texts.
        AppTestKit.idleUntil { rows.childCount == 2 }
        assertEquals(listOf("Zomato Money", "⋮", "UPI"), texts(rows))

        rows.getChildAt(0).findViewById<View>(R.id.payments_option_menu).performClick()
        // The wallet's menu: Recharge, Remove.
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        val recharge = shadowOf(options.get()).nextStartedActivityForResult
        // The first item starts the top-up page with request code 4.
        assertEquals(listOf(TopUpWalletActivity::class.java.name, 4), listOf(recharge.intent.component?.className, recharge.requestCode))

        // Picking the UPI row ends the options page with a result.
        rows.getChildAt(1).performClick()
        assertEquals(true, options.get().isFinishing)
        // The options page's result is handed to the order page by hand, under the intent that
        // started the options page.
        shadowOf(order.get()).receiveResult(opened, shadowOf(options.get()).resultCode, shadowOf(options.get()).resultIntent)
        // Looked up on each call because the sheet appears only after the order page reacts to the
        // result.
        val sheet = { order.get().supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG)?.view }
        AppTestKit.idleUntil { sheet() != null }
        // The server refuses UPI for this order, and the sheet's message includes the order's
        // amount of 314.
        assertEquals("₹314 can't be paid with upi", sheet()!!.findViewById<TextView>(R.id.post_order_payment_message).text.toString())
        options.destroy()
        order.destroy()
    }

    /** A wallet's menu item "remove" unlinks it on the server and the page tells the answer, once. */
    @Test
    fun aWalletsRemoveItemUnlinksIt() {
        // The server now holds w-1 as linked, so removing it succeeds.
        PaymentsEndpoints.linkWallet("w-1")
        val controller = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup()
        val page = controller.get()
        val wallet = PaymentOption().apply { id = "w-1" }

        // The remove item's click goes through TwoObjectCallbackAdapter with the wallet and the
        // page.
        TwoObjectCallbackAdapter(wallet, page).onMenuItemClick(RoboMenuItem(R.id.renamedaction_remove_wallet))

        // The state is read from the repository so the wait can end as soon as it reaches SUCCESS.
        val state = page.viewModel.repository.removeWalletState
        AppTestKit.idleUntil { state.value?.status == Resource.Status.SUCCESS }
        assertEquals("Wallet w-1 is removed", state.value?.data?.message)
        // The toast is posted through the main looper, so the looper is idled once before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Wallet w-1 is removed", ShadowToast.getTextOfLatestToast())
        // After the page is recreated, the toast count is still one, so the answer is not shown a
        // second time.
        controller.recreate()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
