package payments.zomato.paymentkit.nocvvflow

import android.os.Bundle
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.models.NoCvvDetailsData

/** The no-CVV payment of a saved card, opened over the paying screen with its [NoCvvDetailsData]. */
class NoCvvFragment : Fragment() {

    companion object {
        private const val ARG_NO_CVV_DETAILS = "no_cvv_details"

        @JvmStatic
        fun newInstance(data: NoCvvDetailsData): NoCvvFragment = NoCvvFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_NO_CVV_DETAILS, data) }
        }
    }
}
