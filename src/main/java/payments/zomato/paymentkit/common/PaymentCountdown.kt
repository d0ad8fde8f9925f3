package payments.zomato.paymentkit.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A payment's time to expiry, counted down a second at a time on the main thread ([progressLD] of
 * [getMaxProgress] seconds): [onPoll] runs at the start and every [pollInterval] seconds,
 * [onExpired] once no time is left.
 */
class PaymentCountdown(
    private val expirySeconds: Int,
    private val pollInterval: Int,
    private val onPoll: () -> Unit,
    private val onExpired: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = expirySeconds
    private var started = false
    private val _progress = MutableLiveData(expirySeconds)
    val progressLD: LiveData<Int> = _progress

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            _progress.value = secondsLeft
            if (secondsLeft <= 0) {
                onExpired()
                return
            }
            if ((expirySeconds - secondsLeft) % pollInterval == 0) onPoll()
            handler.postDelayed(this, 1000)
        }
    }

    fun getMaxProgress(): Int = expirySeconds

    fun getProgress(): Int = secondsLeft

    /** Starts counting (once). */
    fun start() {
        if (started) return
        started = true
        onPoll()
        handler.postDelayed(tick, 1000)
    }

    fun stop() = handler.removeCallbacks(tick)
}
