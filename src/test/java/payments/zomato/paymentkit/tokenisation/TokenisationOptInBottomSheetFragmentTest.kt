package payments.zomato.paymentkit.tokenisation

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenisationOptInBottomSheetFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun securingTheCardClosesThePageOnceTheServerHasSecuredIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FullPageOptInData(
            title = "Secure your card",
            bottomButton1 = ButtonData("Secure my card", ClickAction(cardTokenisationData = CardTokenisationData("t1", "c9")))
        )
        val sheet = TokenisationOptInBottomSheetFragment.newInstance(TokenisationInitData(orderId = "42", pageData = page))
        sheet.showNow(activity.supportFragmentManager, "opt_in")
        sheet.requireView().findViewById<TextView>(R.id.tokenisation_button1).performClick()
        assertFalse(activity.isFinishing)

        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(server.requests().single().contains("v2/payments/card_tokenisation/opt_in"))
        assertTrue(activity.isFinishing)
    }
}
