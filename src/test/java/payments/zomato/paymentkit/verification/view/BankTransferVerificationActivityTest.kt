package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.PaymentsEndpoints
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
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.AccountDetails
import payments.zomato.paymentkit.verification.data.InitModel

@RunWith(RobolectricTestRunner::class)
class BankTransferVerificationActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun settle(activity: Activity) {
        val deadline = System.currentTimeMillis() + 3000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePayerCopiesTheAccountAndThePageClosesPaidOnceTheTransferHasArrived() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BankTransferVerificationActivity::class.java)
            .putExtra("init_model", InitModel("B1"))
            .putExtra("account_details", AccountDetails("001234567890", "ZOMA0000001"))
            .putExtra("polling_data", PollingData(pollInterval = 30, expiryTime = 600))
        val activity = Robolectric.buildActivity(BankTransferVerificationActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as BankTransferVerificationFrag
        assertEquals("Expires in 10:00", page.expiryTV.text.toString())

        page.fragmentView.findViewById<View>(R.id.bank_transfer_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("001234567890", clipboard.primaryClip!!.getItemAt(0).text.toString())

        page.fragmentView.findViewById<View>(R.id.bank_transfer_done).performClick()
        settle(activity)
        assertFalse("unpaid: still waiting", activity.isFinishing)

        PaymentsEndpoints.receiveTransfer("B1")
        page.fragmentView.findViewById<TextView>(R.id.bank_transfer_done).performClick()
        settle(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
