package com.zomato.chatsdk.utils

import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File

/**
 * Records the microphone into [file] (AAC in MPEG-4). [onStopped] hears the end of the recording,
 * once; [recordingTimeSeconds] is how long it ran.
 */
class ChatAudioRecorder(val file: File, private val onStopped: () -> Unit) {

    private var mediaRecorder: MediaRecorder? = null
    private var startedAt = 0L
    var recordingTimeSeconds = 0
        private set
    val isRecording get() = mediaRecorder != null

    fun start() {
        @Suppress("DEPRECATION")
        mediaRecorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.path)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        startedAt = SystemClock.elapsedRealtime()
    }

    /** Ends the recording; a recorder already stopped stays as it is. */
    fun stop() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        recordingTimeSeconds = ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
        try {
            recorder.stop()
        } finally {
            recorder.release()
            onStopped()
        }
    }
}
