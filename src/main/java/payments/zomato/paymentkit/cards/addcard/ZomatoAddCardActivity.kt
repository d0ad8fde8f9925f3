package payments.zomato.paymentkit.cards.addcard

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The page that adds a payment card, opened by the payment options page; shows its title only (the card form is in no file). */
class ZomatoAddCardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.add_card) })
    }
}
