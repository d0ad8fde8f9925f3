package payments.zomato.paymentkit.banksv2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.PaymentsEndpoints
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.banks.ZBank

@RunWith(RobolectricTestRunner::class)
class BankOptionsActivityTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            AppTestKit.stop(server)
            System.clearProperty(StubServer.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun aFailedLoadIsRetriedAndThePickedBankGoesBackToTheCaller() {
        PaymentsEndpoints.banksDown(true)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), BankOptionsActivity::class.java)
            .putExtra(BankOptionsActivity.EXTRA_RESULT_KEY, "netbanking_bank")
        val activity = Robolectric.buildActivity(BankOptionsActivity::class.java, intent).setup().get()
        val error = activity.findViewById<View>(R.id.bank_options_error_container)
        AppTestKit.idleUntil { error.visibility == View.VISIBLE }
        assertEquals("Banks could not be loaded", activity.findViewById<TextView>(R.id.bank_options_error).text.toString())

        PaymentsEndpoints.banksDown(false)
        activity.findViewById<View>(R.id.bank_options_retry).performClick()
        val list = activity.findViewById<ListView>(R.id.bank_options_list)
        AppTestKit.idleUntil { list.adapter?.count == 3 }
        assertEquals(View.GONE, error.visibility)
        assertEquals("Anchor National Bank", list.adapter.getItem(0))

        list.performItemClick(null, 1, 0)

        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val bank = shadowOf(activity).resultIntent.getSerializableExtra("netbanking_bank") as ZBank
        assertEquals(ZBank(2, "City Co-operative Bank"), bank)
    }
}
