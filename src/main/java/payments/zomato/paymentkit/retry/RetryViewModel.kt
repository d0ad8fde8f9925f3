package payments.zomato.paymentkit.retry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import okhttp3.FormBody
import payments.zomato.paymentkit.network.PaymentsNetworkService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The payment retry page's view model: [retry] sends the failed payment ([retryData], its track
 * id) to the payments server again and shows what it answers: the failure image, title and
 * subtitle, the title over the recommended options and the footer button ([buttonLiveData]).
 */
class RetryViewModel(val retryData: String?, private val service: PaymentsNetworkService) : ViewModel() {

    private val _imageLiveData = MutableLiveData<ImageData?>()
    val imageLiveData: LiveData<ImageData?> = _imageLiveData
    private val _titleLiveData = MutableLiveData<String?>()
    val titleLiveData: LiveData<String?> = _titleLiveData
    private val _subtitleLiveData = MutableLiveData<String?>()
    val subtitleLiveData: LiveData<String?> = _subtitleLiveData
    private val _optionsTitleLiveData = MutableLiveData<String?>()
    val optionsTitleLiveData: LiveData<String?> = _optionsTitleLiveData
    private val _buttonLiveData = MutableLiveData<ButtonData?>()
    val buttonLiveData: LiveData<ButtonData?> = _buttonLiveData

    /** Retries the payment [retryData]; a call that fails shows its error as the subtitle. */
    fun retry(retryData: String?) {
        val body = FormBody.Builder().apply { retryData?.let { add("track_id", it) } }.build()
        service.retryPayment(body).enqueue(object : Callback<RetryResponse> {
            override fun onResponse(call: Call<RetryResponse>, response: Response<RetryResponse>) {
                val data = response.body() ?: return onFailure(call, IllegalStateException(response.message()))
                _imageLiveData.postValue(data.image)
                _titleLiveData.postValue(data.title)
                _subtitleLiveData.postValue(data.subtitle)
                _optionsTitleLiveData.postValue(data.optionsTitle)
                _buttonLiveData.postValue(data.button)
            }

            override fun onFailure(call: Call<RetryResponse>, t: Throwable) {
                _subtitleLiveData.postValue(t.message)
            }
        })
    }
}
