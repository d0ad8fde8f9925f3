package payments.zomato.paymentkit.tokenisation

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardTokenisationBottomSheetFragmentTest {

    @Test
    fun theSheetsButtonClosesThePageUnderIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = CardTokenisationBottomSheetFragment.newInstance(
            PopUp(title = "Card saved as a token", message = "Your card details stay with your bank", negativeButton = "Okay")
        )
        sheet.showNow(activity.supportFragmentManager, "card_tokenisation")
        val close = sheet.requireView().findViewById<TextView>(R.id.card_tokenisation_sheet_close)
        assertEquals("Okay", close.text.toString())
        assertFalse(activity.isFinishing)

        close.performClick()

        assertTrue(activity.isFinishing)
    }
}
