package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.ViewModel

/** The bank touch points page's view model. */
class ADCBTouchPointsViewModel : ViewModel() {
    companion object {
        const val DEFAULT_STRING = ""
    }
}
