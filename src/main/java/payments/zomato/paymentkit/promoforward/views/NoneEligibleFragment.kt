package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.View
import com.application.zomato.R

/** The promo sheet when no promo applies to the payment method: a message in place of promos. */
class NoneEligibleFragment : PromoForwardBaseFragment() {

    var tvNoAppliedAndEligiblePromo: View? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvNoAppliedAndEligiblePromo = view.findViewById(R.id.promo_forward_none_eligible)
    }

    override fun onDestroyView() {
        tvNoAppliedAndEligiblePromo = null
        super.onDestroyView()
    }
}
