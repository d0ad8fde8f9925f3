package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.LatestCallLoader
import payments.zomato.paymentkit.common.PaymentCountdown
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.dto.model.UPICollectStatusResponse
import retrofit2.Call

/**
 * A page waiting on a payment made outside the app (a UPI collect request, a bank transfer): it
 * counts the payment's expiry down ([countdown]) and asks the server for its state ([statusCall])
 * every poll interval. [verificationStatus] turns [STATUS_SUCCESS] once it is paid,
 * [STATUS_FAILED] once it is declined or has expired; then the waiting stops.
 */
abstract class PaymentWaitViewModel(
    pollingData: PollingData?,
    private val statusCall: () -> Call<UPICollectStatusResponse>
) : ViewModel() {

    val countdown = PaymentCountdown(
        pollingData?.expiryTime ?: DEFAULT_EXPIRY_TIME,
        pollingData?.pollInterval ?: DEFAULT_POLL_INTERVAL,
        onPoll = { poll() },
        onExpired = { finish(STATUS_FAILED) }
    )

    private val loader = LatestCallLoader<UPICollectStatusResponse>({ it.status != null }, { it.message })
    private val _status = MediatorLiveData<Int>()
    val verificationStatus: LiveData<Int> = _status

    init {
        _status.addSource(loader.data) {
            when (it.status) {
                "success" -> finish(STATUS_SUCCESS)
                "failed" -> finish(STATUS_FAILED)
            }
        }
    }

    /** Starts waiting (once). */
    fun start() = countdown.start()

    /** Asks for the payment's state now. */
    fun poll() = loader.load(statusCall(), showLoader = false)

    private fun finish(status: Int) {
        countdown.stop()
        loader.cancel()
        if (_status.value == null) _status.value = status
    }

    override fun onCleared() {
        countdown.stop()
        loader.cancel()
    }

    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_FAILED = 1
        const val DEFAULT_POLL_INTERVAL = 5
        const val DEFAULT_EXPIRY_TIME = 300
    }
}
