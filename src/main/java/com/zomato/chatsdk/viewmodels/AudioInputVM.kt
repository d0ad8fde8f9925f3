/*
 * Records a voice message into a timestamped .m4a file in outputDir and counts its length in whole
 * seconds on the main thread. startRecording resets both values, starts the recorder and schedules
 * a one-second tick that reposts itself; the recorder's callback cancels the tick and publishes
 * the file path. onCleared cancels the tick and stops any recorder.
 */
package com.zomato.chatsdk.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.utils.ChatAudioRecorder
import java.io.File

/**
 * The voice message sheet's recording: [recordingDuration] counts the seconds while it runs and
 * keeps the total after; [audioFilePath] is set once the recording has stopped.
 */
class AudioInputVM(private val outputDir: File) : ViewModel() {

    val recordingDuration = MutableLiveData(0)
    val audioFilePath = MutableLiveData<String?>()
    var recorder: ChatAudioRecorder? = null
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // The first tick lands one second after the start, so a 2.5 s recording ends showing
            // 2.
            recordingDuration.value = (recordingDuration.value ?: 0) + 1
            handler.postDelayed(this, 1000)
        }
    }

    fun startRecording() {
        recordingDuration.value = 0
        audioFilePath.value = null
        val file = File(outputDir, "chat_audio_${System.currentTimeMillis()}.m4a")
        recorder = ChatAudioRecorder(file) {
            handler.removeCallbacks(tick)
            audioFilePath.value = file.path
        }.also { it.start() }
        handler.postDelayed(tick, 1000)
    }

    override fun onCleared() {
        handler.removeCallbacks(tick)
        recorder?.stop()
    }
}
