package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

/** The promo sheet listing the promos the payment method can take; [noContentView] while they load or fail. */
class MultipleEligibleFragment : PromoForwardBaseFragment() {

    lateinit var noContentView: PaymentsNoContentView
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noContentView = view.findViewById(R.id.promo_forward_no_content)
    }
}
