package payments.zomato.paymentkit.upicollect.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.LatestCallLoader
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.dto.model.UPICollectStatusResponse
import payments.zomato.paymentkit.upicollect.network.UPICollectApi
import payments.zomato.paymentkit.verification.data.InitModel

/**
 * Waits on a UPI collect request: counts down its expiry a second at a time ([progress] of
 * [maxProgress]) and asks the server for its state every poll interval. [verificationStatus]
 * turns [STATUS_SUCCESS] once the payer approves it, [STATUS_FAILED] once they decline it or it
 * expires; then the waiting stops.
 */
class VPAVerificationViewModel(
    private val service: UPICollectApi,
    private val initModel: InitModel,
    pollingData: PollingData?
) : ViewModel() {

    private val pollInterval = pollingData?.pollInterval?.takeIf { it > 0 } ?: DEFAULT_POLL_INTERVAL
    private val expiryTime = pollingData?.expiryTime?.takeIf { it > 0 } ?: DEFAULT_EXPIRY_TIME

    val vpaText: LiveData<String?> = MutableLiveData(initModel.vpa)
    val maxProgress: LiveData<Int> = MutableLiveData(expiryTime)
    private val _progress = MutableLiveData(expiryTime)
    val progress: LiveData<Int> = _progress

    private val loader = LatestCallLoader<UPICollectStatusResponse>({ it.status != null }, { it.message })
    private val _status = MediatorLiveData<Int>()
    val verificationStatus: LiveData<Int> = _status

    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = expiryTime
    private var started = false

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            _progress.value = secondsLeft
            if (secondsLeft <= 0) {
                finish(STATUS_FAILED)
                return
            }
            if ((expiryTime - secondsLeft) % pollInterval == 0) poll()
            handler.postDelayed(this, 1000)
        }
    }

    init {
        _status.addSource(loader.data) {
            when (it.status) {
                "success" -> finish(STATUS_SUCCESS)
                "failed" -> finish(STATUS_FAILED)
            }
        }
    }

    /** Starts waiting (once). */
    fun start() {
        if (started) return
        started = true
        poll()
        handler.postDelayed(tick, 1000)
    }

    private fun poll() = loader.load(service.getUPICollectStatus(initModel.trackId), showLoader = false)

    private fun finish(status: Int) {
        handler.removeCallbacks(tick)
        loader.cancel()
        if (_status.value == null) _status.value = status
    }

    override fun onCleared() {
        handler.removeCallbacks(tick)
        loader.cancel()
    }

    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_FAILED = 1
        const val DEFAULT_POLL_INTERVAL = 5
        const val DEFAULT_EXPIRY_TIME = 300
    }
}
