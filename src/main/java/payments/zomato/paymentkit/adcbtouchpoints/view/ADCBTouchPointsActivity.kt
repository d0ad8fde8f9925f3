package payments.zomato.paymentkit.adcbtouchpoints.view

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
}
