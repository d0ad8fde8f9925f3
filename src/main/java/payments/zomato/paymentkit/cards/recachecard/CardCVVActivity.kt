/*
 * Sets the page title, then on first creation reads the ReCacheModel from the intent and puts a
 * CardCVVFragment in as the whole content view.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * Hosts the CVV re-entry page; opened for a result with the [ReCacheModel] under
 * [CardCVVFragment.KEY_RECACHE_MODEL].
 */
class CardCVVActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.payments_card_cvv_title)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a second fragment. A missing extra makes the non-null cast throw.
        if (savedInstanceState == null) {
            val model = intent.getSerializableExtra(CardCVVFragment.KEY_RECACHE_MODEL) as ReCacheModel
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CardCVVFragment.newInstance(model))
                .commit()
        }
    }

}
