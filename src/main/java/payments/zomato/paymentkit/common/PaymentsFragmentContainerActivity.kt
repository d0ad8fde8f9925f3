package payments.zomato.paymentkit.common

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * The container of a payments page named by its extras (e.g. "ExternalWalletRechargeFragment"
 * with a "wallet"); the pages it would hold are in no file, so it opens empty.
 */
class PaymentsFragmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
