package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zomato.stubs.AppTestKit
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
import payments.zomato.paymentkit.cards.CardCvvDetails
import payments.zomato.paymentkit.cards.ZCard

@RunWith(RobolectricTestRunner::class)
class CardCVVFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aValidCvvIsSentWithTheConsentAndThePageClosesWithIt() {
        val card = ZCard(cardId = 7, description = "HDFC •••• 4242", cardCvvDetails = CardCvvDetails(shouldSendConsent = true))
        val intent = Intent(RuntimeEnvironment.getApplication(), CardCVVActivity::class.java)
            .putExtra(CardCVVFragment.KEY_RECACHE_MODEL, ReCacheModel(card))
        val activity = Robolectric.buildActivity(CardCVVActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as CardCVVFragment

        fragment.binding.zenTIETCvv.setText("12")
        assertFalse(fragment.binding.actionButton.isEnabled)
        fragment.binding.zenTIETCvv.setText("123")
        fragment.binding.saveCardCheckbox.isChecked = true
        fragment.binding.actionButton.performClick()

        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val request = server.requests().single()
        assertTrue(request, request.contains("v2/payments/card/recache_cvv"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val info = shadowOf(activity).resultIntent.getSerializableExtra("extra_eligibility_info") as Map<*, *>
        assertEquals("1", info["card_save_consent"])
    }
}
