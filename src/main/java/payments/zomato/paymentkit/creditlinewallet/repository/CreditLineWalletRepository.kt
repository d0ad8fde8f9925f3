/*
 * Runs the credit-line wallet sign-up call and turns its outcome into two observable values. One
 * is a state that goes from Loading to Success or Failure; the other is a string resource id for
 * the outcome. Each call to signUp starts again from Loading.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import okhttp3.RequestBody
import payments.zomato.paymentkit.creditlinewallet.data.CreditLineWalletSignUpResponse
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSignUpState
import payments.zomato.paymentkit.network.PaymentsNetworkService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Signs the user up for the credit-line wallet. [signUpResult] follows the call (loading, then
 * success or failure); [limitInfo] is the string resource telling the outcome.
 */
class CreditLineWalletRepository(private val service: PaymentsNetworkService) {

    /**
     * Set directly to Loading, then updated from the callback with postValue, so observers see
     * Loading before any result.
     */
    private val _signUpResult = MutableLiveData<CreditLineWalletSignUpState>()
    val signUpResult: LiveData<CreditLineWalletSignUpState> = _signUpResult

    /**
     * Holds a string resource id, not text, so observers resolve it themselves.
     */
    private val _limitInfo = MutableLiveData<Int>()
    val limitInfo: LiveData<Int> = _limitInfo

    fun signUp(body: RequestBody) {
        _signUpResult.value = CreditLineWalletSignUpState.Loading
        service.signUpCreditLineWallet(body).enqueue(object : Callback<CreditLineWalletSignUpResponse> {
            override fun onResponse(call: Call<CreditLineWalletSignUpResponse>, response: Response<CreditLineWalletSignUpResponse>) {
                val data = response.body()
                // Success needs both an HTTP 2xx and a body status of "success". For example, HTTP
                // 200 with status "failed" and message "Limit unavailable" becomes Failure("Limit
                // unavailable").
                if (response.isSuccessful && data?.status == "success") {
                    _signUpResult.postValue(CreditLineWalletSignUpState.Success(data.message, data.linkedWallet))
                    _limitInfo.postValue(R.string.payments_credit_line_signed_up)
                } else {
                    _signUpResult.postValue(CreditLineWalletSignUpState.Failure(data?.message ?: ResourceUtils.getString(R.string.payments_credit_line_sign_up_failed)))
                    _limitInfo.postValue(R.string.payments_credit_line_sign_up_failed)
                }
            }

            // For network or parsing errors, the throwable's message is used if it has one;
            // otherwise the generic failure string is used.
            override fun onFailure(call: Call<CreditLineWalletSignUpResponse>, t: Throwable) {
                _signUpResult.postValue(CreditLineWalletSignUpState.Failure(t.message ?: ResourceUtils.getString(R.string.payments_credit_line_sign_up_failed)))
                _limitInfo.postValue(R.string.payments_credit_line_sign_up_failed)
            }
        })
    }
}
