package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentConfig

/** The opt-in page's model: secures the card of a button through the payments server. */
class TokenisationViewModel : ViewModel() {

    val repository = TokenisationRepository()

    /** The alert box request's state, for the screen. */
    sealed class AlertBoxResult {
        data class Success(val data: AlertBoxDataResponse) : AlertBoxResult()
        data class Error(val message: String?) : AlertBoxResult()
        object Loading : AlertBoxResult()
    }

    /** The opt-in page's load state, for the screen. */
    sealed class TokenisationState {
        data class SuccessState(val data: FullPageOptInData) : TokenisationState()
        data class ErrorState(val message: String?) : TokenisationState()
        object EmptyState : TokenisationState()
    }

    /** Asks the server to secure the card [button] names; absent ids are left out of the form. */
    fun optIn(button: ButtonData) {
        val builder = FormBody.Builder()
        button.clickAction?.cardTokenisationData?.trackId?.let { builder.add("track_id", it) }
        button.clickAction?.cardTokenisationData?.cardId?.let { builder.add("card_id", it) }
        repository.optInResponse.value = com.zomato.commons.network.Resource.loading()
        PaymentConfig.paymentApiService?.optInCardTokenisation(builder.build())?.enqueue(CardTokenisationCallback(repository))
    }
}
