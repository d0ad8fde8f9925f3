package payments.zomato.paymentkit.retry

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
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
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.network.PaymentsNetworkService
import java.time.Duration

private const val RETRY = "POST v2/payments/retry"

@RunWith(RobolectricTestRunner::class)
class RetryFragmentTest {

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

    /** The payments service of an earlier class may still point at that class's server. */
    @Before
    fun bindService() {
        val service = PaymentConfig::class.java.getDeclaredField("networkService\$delegate").apply { isAccessible = true }.get(null)
        service.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(service, RetrofitHelper.createService(PaymentsNetworkService::class.java, null))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun openingThePageRetriesThePaymentAndShowsTheUnpaidAnswerWithItsFooterButton() {
        val retriesBefore = server.requests().count { it == RETRY }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RetryFragment.newInstance("T7", "cart")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        waitFor { page.footerButton?.text?.toString() == "Place order" }
        assertEquals(1, server.requests().count { it == RETRY } - retriesBefore)
        assertEquals("Payment failed", page.title?.text.toString())
        assertEquals("Payment T7 is still unpaid after 1 retry", page.subTitle?.text.toString())
        assertEquals("Pay using another method", page.rvTitle?.text.toString())
        // No image came back: the cross stands in for it.
        assertEquals(View.VISIBLE, page.ivCross?.visibility)
        assertEquals("dismiss_and_place_order", page.retryViewModel.buttonLiveData.value?.clickAction?.actionType)
        // The image is as high as half the device's width, the page's default aspect ratio.
        assertEquals((AtomicViewUtils.getDeviceWidth() * 0.5f).toInt(), page.ivImage?.layoutParams?.height)
    }

    @Test
    fun tappingTheFooterButtonToPlaceTheOrderClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RetryFragment.newInstance("T8", "cart")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor { page.footerButton?.text?.toString() == "Place order" }
        assertFalse(activity.isFinishing)

        page.footerButton!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
