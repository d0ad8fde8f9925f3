package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleEvent
import java.io.Serializable
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** The bank touch points page's view model, opened with [initModel]. */
class ADCBTouchPointsViewModel(val initModel: InitModel) : ViewModel() {
    companion object {
        const val DEFAULT_STRING = ""
    }

    /** The payment the points go to, and whether the page was opened to load the points afresh. */
    class InitModel(val paymentRequest: PaymentRequest, private val recache: Boolean = false) : Serializable {
        fun isRecache(): Boolean = recache
    }

    val paymentRequest: PaymentRequest get() = initModel.paymentRequest

    /** The touch points answer, as last loaded. */
    var touchPointData: TouchPointData? = null

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val displayBalance = MutableLiveData<String>()
    val touchPointsSectionMessage = MutableLiveData<String>()
    val cardSectionMessage = MutableLiveData<String>()
    val minLimitMessage = MutableLiveData<String>()
    val termsMessage = MutableLiveData<String>()
    val maxRedeemable = MutableLiveData<Int>()
    val initialCharge = MutableLiveData<Int>()
    val selectedAmount = MutableLiveData<Float>()
    val recacheEvent = MutableLiveData<SingleEvent<Unit>>()
}
