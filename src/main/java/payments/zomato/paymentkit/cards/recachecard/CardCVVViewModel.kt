/*
 * Keeps the typed CVV and checks it with isValidCvv on each change. On submit it posts a form
 * through ReCacheCardService and turns the answer into loader, error and result live data. The
 * service can be passed in through the constructor.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The CVV re-entry page's model: the proceed button is enabled only for a CVV of 3 or 4 digits;
 * proceeding sends it with the card's id (and the save-card consent when the card asks for it)
 * and posts the server's answer as a [ReCacheCVVResult].
 */
class CardCVVViewModel(
    val recacheModel: ReCacheModel,
    private val service: ReCacheCardService = RetrofitHelper.createService(ReCacheCardService::class.java, null)
) : ViewModel() {

    val showLoader = MutableLiveData(false)
    val showError = MutableLiveData(false)

    private val _submitEnabled = MutableLiveData(false)
    val submitEnabled: LiveData<Boolean> = _submitEnabled
    private val _result = MutableLiveData<ReCacheCVVResult>()
    val result: LiveData<ReCacheCVVResult> = _result

    private var cvv = ""

    fun onCvvChanged(cvv: String) {
        this.cvv = cvv
        _submitEnabled.value = isValidCvv(cvv)
        showError.value = false
    }

    fun submit(saveCard: Boolean) {
        // Refuses an invalid CVV, and also any repeat tap while a request is pending, since
        // showLoader turns true synchronously before the call.
        if (!isValidCvv(cvv) || showLoader.value == true) return
        // Example: for cvv 123, card id 42 and consent asked and ticked, the form sends cvv=123,
        // card_id=42 and card_save_consent=1. A null card id is left out.
        val body = FormBody.Builder().add("cvv", cvv)
        recacheModel.zCard.cardId?.let { body.add("card_id", it.toString()) }
        if (recacheModel.zCard.cardCvvDetails?.shouldSendConsent == true) {
            body.add("card_save_consent", if (saveCard) "1" else "0")
        }
        showLoader.value = true
        service.recacheCardCvv(body.build()).enqueue(object : Callback<MakePaymentResponse> {
            override fun onResponse(call: Call<MakePaymentResponse>, response: Response<MakePaymentResponse>) {
                val answer = response.body()
                // An HTTP success whose status is not "success" still fails, and it carries the
                // server's message.
                if (response.isSuccessful && answer?.status == "success") {
                    showLoader.postValue(false)
                    _result.postValue(ReCacheCVVResult.Success(true))
                } else {
                    fail(answer?.message)
                }
            }

            // A transport failure has no server message, so the fragment falls back to its own
            // error string.
            override fun onFailure(call: Call<MakePaymentResponse>, t: Throwable) = fail(null)
        })
    }

    private fun fail(message: String?) {
        showLoader.postValue(false)
        showError.postValue(true)
        _result.postValue(ReCacheCVVResult.Failure(message))
    }

    companion object {
        /**
         * For example, 123 and 1234 pass, while 12, 12345 and 12a fail.
         */
        @JvmStatic
        fun isValidCvv(cvv: String): Boolean = cvv.length in 3..4 && cvv.all { it.isDigit() }
    }
}
