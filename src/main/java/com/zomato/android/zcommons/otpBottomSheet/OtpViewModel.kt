package com.zomato.android.zcommons.otpBottomSheet

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The resend countdown of an OTP sheet: [timerLD] holds the seconds left, then -1 once the OTP
 * may be sent again.
 */
class OtpViewModel : ViewModel() {

    val timerLD = MutableLiveData<Long>()

    private var timer: CountDownTimer? = null

    /** Counts down from [seconds]; 0 or less allows a resend at once. */
    fun startTimer(seconds: Long) {
        timer?.cancel()
        if (seconds <= 0) {
            timerLD.value = -1L
            return
        }
        timerLD.value = seconds
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerLD.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                timerLD.value = -1L
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
