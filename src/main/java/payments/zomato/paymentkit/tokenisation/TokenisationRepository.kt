package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** Holds the state of the card opt-in request: loading, then the server's answer or a failure. */
class TokenisationRepository {
    val optInResponse = MutableLiveData<Resource<OptInResponse>>()
}
