package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.ExoPlayerWrapper

/**
 * A video snippet's frame ([videoSnippetParent]): the video's surface under its thumbnail, the mute
 * control ([leftBottomControlsContainer]) and the play/pause control ([pausePlayRewindForward]).
 * Its view model ([videoVM], given by [setupVideoVMInteraction]) drives an ExoPlayer that
 * [bindVideo] makes for the video; the thumbnail shows until playback starts and again when it ends.
 */
open class BaseVideoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseVideoVM.MediaContainer {

    var videoVM: VideoAllControlsType1VM? = null
        private set

    val videoSnippetParent = FrameLayout(context).apply { id = R.id.videoSnippetParent }
    val textureView = TextureView(context)
    val thumbnail = ZRoundedImageView(context)
    val muteIcon = ZIconFontTextView(context)
    val playPauseIcon = ZIconFontTextView(context)
    val leftBottomControlsContainer = LinearLayout(context).apply { id = R.id.leftBottomControlsContainer }
    val pausePlayRewindForward = LinearLayout(context).apply { id = R.id.pausePlayRewindForward }

    private var boundUrl: String? = null

    init {
        val match = LayoutParams.MATCH_PARENT
        val wrap = LayoutParams.WRAP_CONTENT
        videoSnippetParent.addView(textureView, LayoutParams(match, match))
        videoSnippetParent.addView(thumbnail, LayoutParams(match, match))
        leftBottomControlsContainer.addView(muteIcon)
        videoSnippetParent.addView(leftBottomControlsContainer, LayoutParams(wrap, wrap, android.view.Gravity.BOTTOM or android.view.Gravity.START))
        pausePlayRewindForward.addView(playPauseIcon)
        videoSnippetParent.addView(pausePlayRewindForward, LayoutParams(wrap, wrap, android.view.Gravity.CENTER))
        addView(videoSnippetParent, LayoutParams(match, match))
        muteIcon.setOnClickListener { videoVM?.onMuteClicked() }
        playPauseIcon.setOnClickListener { videoVM?.togglePlayPause() }
    }

    override fun getPlayerView(): View = textureView

    fun setupVideoVMInteraction(vm: VideoAllControlsType1VM) {
        videoVM = vm
        vm.mediaContainer = this
    }

    /**
     * Shows [thumbnailData] and, when [video] has a new url, gives the view model a player for it
     * (the one before is released). The player takes audio focus only when [takeAudioFocus]; the
     * screen stays on while it plays only when [keepScreenOn]. A video set to autoplay starts.
     */
    protected fun bindVideo(video: BaseVideoData?, thumbnailData: ImageData?, takeAudioFocus: Boolean, keepScreenOn: Boolean) {
        AtomicViewUtils.setImageData(thumbnail, thumbnailData)
        val vm = videoVM ?: return
        vm.setItem(video)
        leftBottomControlsContainer.visibility = vm.getMuteVisibility()
        val url = video?.url
        if (url.isNullOrEmpty() || url == boundUrl) return
        thumbnail.visibility = View.VISIBLE
        vm.exoPlayerWrapper?.release()
        boundUrl = url
        val player = ExoPlayer.Builder(context).build().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), takeAudioFocus)
            setVideoTextureView(textureView)
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
        setKeepScreenOn(keepScreenOn)
        val wrapper = ExoPlayerWrapper(player)
        vm.exoPlayerWrapper = wrapper
        // Added after the view model, so the thumbnail reads the state the view model has just set.
        wrapper.eventDispatcher.listeners.add(thumbnailFollower)
        if (video?.snippetVideoConfig?.autoplay == 1) player.play()
    }

    /** Releases the player and shows the thumbnail again; the next bind makes a new player. */
    fun reset() {
        videoVM?.release()
        boundUrl = null
        thumbnail.visibility = View.VISIBLE
    }

    /** After the view model has heard a player event, the thumbnail follows its placeholder state. */
    private val thumbnailFollower = object : ExoPlayerWrapper.PlaybackListener {
        override fun onPlayingStateChanged(isPlaying: Boolean) = showPlaceholderState()
        override fun onBufferingStateChanged(isBuffering: Boolean) = Unit
        override fun videoPlaybackEnded() = showPlaceholderState()
    }

    private fun showPlaceholderState() {
        videoVM?.let { thumbnail.visibility = it.placeholderVisibility }
    }

    /** Whether the bound video starts by itself: its config asks for autoplay (unset counts as yes). */
    fun canAutoPlayVideo(): Boolean = videoVM?.getVideoConfig()?.autoplay != 0

    fun startVideoPlayback() {
        videoVM?.playVideo()
    }
}
