package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/**
 * A voice message of the chat; a tap plays or pauses it ([audioPlayerViewModel]) and goes to
 * [interaction].
 */
class AudioItemVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: AudioItemData? = null

    val audioData: AudioData?
        get() = data?.audioData

    var audioPlayerViewModel: AudioPlayerViewModel? = null

    init {
        // A message scrolled away or left with the chat gives up its player; a later tap makes a new one.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                audioPlayerViewModel?.release()
            }
        })
    }

    class AudioData(val url: String?, val durationMillis: Long = 0) : Serializable

    class AudioItemData(val id: String?, val audioData: AudioData?) : Serializable

    /** Plays one voice message; the player is made on the first play after it was made or [release]d. */
    class AudioPlayerViewModel(private val audioData: AudioData) {
        private var player: MediaPlayer? = null
        private var prepared = false

        val isPlaying: Boolean
            get() = player?.isPlaying == true

        fun togglePlayback() {
            if (isPlaying) pause() else play()
        }

        fun pause() {
            player?.takeIf { it.isPlaying }?.pause()
        }

        /** Stops the message and frees its player. */
        fun release() {
            player?.release()
            player = null
            prepared = false
        }

        private fun play() {
            val current = player
            if (current != null) {
                if (prepared) current.start()
                return
            }
            val url = audioData.url ?: return
            player =
                MediaPlayer().apply {
                    setDataSource(url)
                    setOnPreparedListener {
                        prepared = true
                        it.start()
                    }
                    prepareAsync()
                }
        }
    }

    interface Interaction {
        fun onAudioItemClicked(data: AudioItemData)

        fun onAudioPaused(data: AudioItemData)
    }
}
