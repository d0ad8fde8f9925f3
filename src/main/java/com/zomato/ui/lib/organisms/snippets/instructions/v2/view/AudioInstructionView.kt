package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import java.io.File

/**
 * Records an audio instruction: a tap on [recordButton] starts recording into the cache folder
 * ([recordedFile]), the next tap stops it. A finished recording is played back and paused with
 * [playPauseButton], whose icon shows what its next tap does.
 */
class AudioInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val recordButton = ZIconFontTextView(context)

    val playPauseButton = ZIconFontTextView(context)

    private var recorder: MediaRecorder? = null

    private var player: MediaPlayer? = null

    var recordedFile: File? = null
        private set

    init {
        addView(recordButton)
        addView(playPauseButton)
        recordButton.setOnClickListener { if (isRecording()) stopRecording() else startRecording() }
        playPauseButton.setOnClickListener(ImageTextClickListener(this, 11))
        updatePlayPauseState()
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    /** Pauses the recording while it plays, else plays it (from where it was paused); does nothing without a finished recording. */
    fun togglePlayback() {
        if (isPlaying()) {
            player?.pause()
            return
        }
        if (isRecording()) return
        val current = player
        if (current != null) {
            current.start()
            return
        }
        val file = recordedFile ?: return
        player = MediaPlayer().apply {
            setDataSource(file.path)
            setOnCompletionListener { updatePlayPauseState() }
            prepare()
            start()
        }
    }

    /** The play/pause icon shows only for a finished recording: pause while it plays, play otherwise. */
    fun updatePlayPauseState() {
        playPauseButton.visibility = if (recordedFile != null && !isRecording()) View.VISIBLE else View.GONE
        playPauseButton.setText(if (isPlaying()) R.string.icon_font_mer_pause else R.string.icon_font_play)
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    fun isRecording(): Boolean = recorder != null

    private fun startRecording() {
        releasePlayer()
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
        updatePlayPauseState()
    }

    private fun stopRecording() {
        recorder?.run {
            try {
                stop()
            } catch (e: RuntimeException) {
                recordedFile?.delete()
                recordedFile = null
            } finally {
                release()
            }
        }
        recorder = null
        updatePlayPauseState()
    }

    /** Ends a recording that runs, without keeping it, and deletes what was recorded. */
    fun discardRecording() {
        releasePlayer()
        recorder?.release()
        recorder = null
        recordedFile?.delete()
        recordedFile = null
        updatePlayPauseState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isRecording()) stopRecording()
        releasePlayer()
        updatePlayPauseState()
    }
}
