package payments.zomato.paymentkit.premiumcheckout

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.PremiumCheckoutFlow

/** The premium checkout page, as far as its crystal polling resume (the rest of the page is in no file). */
class PremiumCheckoutFragment : Fragment() {

    /** The checkout's state, e.g. "crystal_polling_state". */
    var currentState: String? = null

    var isPollingResumed = false

    var premiumCheckoutFlow: PremiumCheckoutFlow? = null

    /** Polls again: the stored order response is posted anew as a success, as the cart page does in this state. */
    fun resumePolling() {
        premiumCheckoutFlow?.cartRepo?.run {
            makeOnlineOrderResponse?.let { orderResponseLiveData.postValue(NetworkResource.success(it)) }
        }
    }
}
