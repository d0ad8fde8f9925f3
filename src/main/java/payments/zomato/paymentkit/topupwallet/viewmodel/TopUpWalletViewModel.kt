package payments.zomato.paymentkit.topupwallet.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPViewModel
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.topupwallet.network.TopUpWalletApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds money to the wallet [walletId]: a payment method is picked first, then the amount is sent
 * ([makePaymentResponse] carries the payment on); a paid payment sets [moneyAdded], an unpaid one
 * shows its message and asks for another method.
 */
class TopUpWalletViewModel(private val api: TopUpWalletApi, private val walletId: String?) : ViewModel() {

    val submitButtonState = MutableLiveData(SubmitButtonState.ADD_PAYMENT_METHOD)
    val paymentMethodClickLiveData = MutableLiveData<Boolean>()
    val addMoneyClickLiveData = MutableLiveData<Boolean>()
    val paymentTriggered = MutableLiveData<Boolean>()
    val selectedPaymentInstrument = MutableLiveData<PaymentInstrument>()
    val toastMessage = MutableLiveData<String?>()
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    val makePaymentResponse = SingleLiveEvent<MakePaymentResponse>()
    private val _moneyAdded = MutableLiveData<Boolean>()
    val moneyAdded: LiveData<Boolean> = _moneyAdded

    /** The picked method's name as the options page shows it; null when it sent none. */
    var selectedMethodTitle: String? = null
        private set

    fun onPaymentMethodPicked(instrument: PaymentInstrument, title: String? = null) {
        selectedMethodTitle = title
        selectedPaymentInstrument.value = instrument
        submitButtonState.value = SubmitButtonState.PROCEED_TO_ADD_MONEY
    }

    fun addMoney(amount: String?) {
        if (_loading.value == true) return
        _loading.value = true
        api.topUp(walletId, amount, selectedPaymentInstrument.value?.paymentMethodType).enqueue(object : Callback<MakePaymentResponse> {
            override fun onResponse(call: Call<MakePaymentResponse>, response: Response<MakePaymentResponse>) {
                _loading.value = false
                val body = response.body()
                if (body?.status == "success") makePaymentResponse.value = body
                else toastMessage.value = body?.message ?: ResourceUtils.getString(R.string.payments_error_message)
            }

            override fun onFailure(call: Call<MakePaymentResponse>, t: Throwable) {
                _loading.value = false
                toastMessage.value = ResourceUtils.getString(R.string.payments_error_message)
            }
        })
    }

    /** The payments screen closed with the payment's outcome ([result]); none when it was left. */
    fun onPaymentResult(result: Bundle?) {
        if (result?.getInt("payment_status", NativeOTPViewModel.STATUS_UNKNOWN) == NativeOTPViewModel.STATUS_PAID) {
            _moneyAdded.value = true
        } else {
            toastMessage.value = result?.getString("message") ?: ResourceUtils.getString(R.string.payments_error_message)
            submitButtonState.value = SubmitButtonState.CHANGE_PAYMENT_METHOD
        }
    }
}
