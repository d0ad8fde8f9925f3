package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.paymentmethodsv2.response.RemoveWalletResponse

/** Holds the state of the payment options page's wallet removal: loading, then the server's answer. */
class PaymentOptionsRepository {
    val removeWalletState = MutableLiveData<Resource<RemoveWalletResponse>>()
}
