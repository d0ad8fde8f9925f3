package payments.zomato.paymentkit.adcbtouchpoints.view

import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * The bank touch points page: the points chosen are handed back to the payment page as the
 * activity's result.
 */
class ADCBTouchPointsActivity : AppCompatActivity() {

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The "T&C" link after the touch points text. The files name no terms page or link for it, so a
     * tap opens nothing.
     */
    class TncClickableSpan(val activity: ADCBTouchPointsActivity) : ClickableSpan() {
        override fun onClick(widget: View) = Unit
    }
}
