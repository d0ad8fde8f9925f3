package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import java.io.File

/**
 * Records an audio instruction: a tap on [recordButton] starts recording into the cache folder
 * ([recordedFile]), the next tap stops it.
 */
class AudioInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val recordButton = ZIconFontTextView(context)

    private var recorder: MediaRecorder? = null

    var recordedFile: File? = null
        private set

    init {
        addView(recordButton)
        recordButton.setOnClickListener { if (isRecording()) stopRecording() else startRecording() }
    }

    fun isRecording(): Boolean = recorder != null

    private fun startRecording() {
        val file = File.createTempFile("audio_instruction", ".m4a", context.cacheDir)
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        }
        recordedFile = file
    }

    private fun stopRecording() {
        recorder?.run {
            stop()
            release()
        }
        recorder = null
    }

    /** Ends a recording that runs, without keeping it, and deletes what was recorded. */
    fun discardRecording() {
        recorder?.release()
        recorder = null
        recordedFile?.delete()
        recordedFile = null
    }
}
