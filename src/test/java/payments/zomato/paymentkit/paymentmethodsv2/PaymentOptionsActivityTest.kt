package payments.zomato.paymentkit.paymentmethodsv2

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.camera.camera2.internal.j3
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.stubs.PaymentsEndpoints
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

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
        val sheet = RetryV2BottomSheetFragment.newInstance("Payment failed", Bundle())
        sheet.showNow(host.supportFragmentManager, "retry")
        sheet.retryPaymentBtn!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(host).nextStartedActivityForResult.intent

        assertNotNull(host.packageManager.resolveActivity(opened, 0))
        val first = Robolectric.buildActivity(PaymentOptionsActivity::class.java, opened).setup()
        AppTestKit.idleUntil { first.get().subtitleView?.visibility == View.VISIBLE }
        // Restored after the app was stopped (new view model), the page asks for its header again.
        val saved = Bundle()
        first.pause().saveInstanceState(saved).stop().destroy()
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, opened).setup(saved).get()
        AppTestKit.idleUntil { page.subtitleView?.visibility == View.VISIBLE }
        assertEquals("Select payment method", page.titleView?.text.toString())
        assertEquals("No payment method is available", page.subtitleView?.text.toString())
    }

    /** A wallet's menu item "remove" unlinks it on the server and the page tells the answer, once. */
    @Test
    fun aWalletsRemoveItemUnlinksIt() {
        PaymentsEndpoints.linkWallet("w-1")
        val controller = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup()
        val page = controller.get()
        val wallet = PaymentOption().apply { id = "w-1" }

        j3(wallet, page).onMenuItemClick(RoboMenuItem(R.id.renamedaction_remove_wallet))

        val state = page.viewModel.repository.removeWalletState
        AppTestKit.idleUntil { state.value?.status == Resource.Status.SUCCESS }
        assertEquals("Wallet w-1 is removed", state.value?.data?.message)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Wallet w-1 is removed", ShadowToast.getTextOfLatestToast())
        controller.recreate()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
