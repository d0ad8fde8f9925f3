package com.application.zomato.nitro.home.timer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/** A text view that counts [TimerData.remainingSeconds] down as H:MM:SS, then tells its callback. */
class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The seconds left to count down. */
    data class TimerData(
        @SerializedName("remaining_seconds") @Expose val remainingSeconds: Long = 0
    ) : Serializable

    /** Hears the end of the count. */
    fun interface CountDownCallback {
        fun onCountDownFinished()
    }

    var countDownCallback: CountDownCallback? = null

    private var timer: CountDownTimer? = null

    /** Starts counting [data] down, or clears the view when null. */
    fun setData(data: TimerData?) {
        timer?.cancel()
        timer = null
        if (data == null) {
            text = null
            return
        }
        showTime(data.remainingSeconds)
        timer = object : CountDownTimer(data.remainingSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) = showTime(millisUntilFinished / 1000)
            override fun onFinish() {
                showTime(0)
                countDownCallback?.onCountDownFinished()
            }
        }.start()
    }

    private fun showTime(seconds: Long) {
        text = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
