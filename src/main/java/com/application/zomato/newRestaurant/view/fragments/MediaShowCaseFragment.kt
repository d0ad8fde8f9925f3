/*
 * Shows an EverydayCookData full screen. onViewCreated reads the argument, binds the views, wires
 * the clicks, loads the image, prepares a hidden fade of the bottom button and hides the system
 * bars. Without a video URL the fade starts at once. Otherwise an ExoPlayer plays the URL in a
 * loop, and its first drawn frame calls onVideoStarted. isMuted is shared by playVideo and
 * toggleSound, and the player follows onPause, onResume and onDestroyView.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.camera.camera2.internal.DelayedScreenActionRunnable
import androidx.camera.core.TargetActionRunnable
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.data.EverydayCookData
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Full-screen showcase of an [EverydayCookData] (argument "data"): the image first, then the video,
 * muted, once its first frame is drawn, with a mute/volume toggle, a close button and the data's
 * bottom button fading in.
 */
class MediaShowCaseFragment : Fragment() {

    var everydayCookData: EverydayCookData? = null
    /**
     * These lateinit views are bound in onViewCreated, and reading one before that throws.
     */
    lateinit var everydayCookImage: ImageView
    lateinit var everydayCookVideo: TextureView
    lateinit var muteIcon: View
    lateinit var volumeIcon: View
    private lateinit var toolbar: View
    private lateinit var bottomButton: ZButton

    /**
     * The flag starts true, so a video always begins silent; playVideo reads it for the first
     * volume.
     */
    var isMuted = true
    /** Fades the bottom button in; started once the media is showing. */
    var animator: Animator? = null
    /**
     * This stays null when there is no video URL and is reset after onDestroyView, so the ?. calls
     * do nothing then.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media_showcase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? gives null for a missing argument or another type, and every later use accepts null.
        everydayCookData = arguments?.getSerializable("data") as? EverydayCookData
        everydayCookImage = view.findViewById(R.id.everyday_cook_image)
        everydayCookVideo = view.findViewById(R.id.everyday_cook_video)
        muteIcon = view.findViewById(R.id.mute_icon)
        volumeIcon = view.findViewById(R.id.volume_icon)
        toolbar = view.findViewById(R.id.toolbar)
        bottomButton = view.findViewById(R.id.bottom_button)

        view.findViewById<View>(R.id.close_button).setOnClickListener(ClickDispatcher(this, 1))
        // muteIcon shows while muted, so tapping it unmutes; volumeIcon does the reverse.
        muteIcon.setOnClickListener { toggleSound(false) }
        volumeIcon.setOnClickListener { toggleSound(true) }
        bottomButton.setOnClickListener {
            // The tap does nothing unless the data has a bottom container with a click action.
            everydayCookData?.bottomContainer?.clickAction?.let {
                ActionClickHelper.handleActionItem(it, requireContext(), flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }

        val data = everydayCookData
        AtomicViewUtils.loadImage(everydayCookImage, data?.image)
        ZButton.setButtonData(bottomButton, data?.bottomContainer)
        // The button is hidden without a bottom container. Its alpha is 0 either way, so the
        // animator fades it from 0 to 1 over FADE_MS.
        bottomButton.visibility = if (data?.bottomContainer == null) View.GONE else View.VISIBLE
        bottomButton.alpha = 0f
        animator = ObjectAnimator.ofFloat(bottomButton, View.ALPHA, 0f, 1f).setDuration(FADE_MS)
        setImmersiveMode(true)

        val videoUrl = data?.videoUrl
        // A null or blank URL, including null data, skips the player and starts the fade here.
        // With a video the fade is not started in this method.
        if (videoUrl.isNullOrBlank()) {
            animator?.start()
        } else {
            playVideo(videoUrl)
        }
    }

    private fun playVideo(url: String) {
        // The player is kept in the field before setup, so the lifecycle callbacks and toggleSound
        // reach it.
        val player = ExoPlayer.Builder(requireContext()).build().also { player = it }
        player.setVideoTextureView(everydayCookVideo)
        player.volume = if (isMuted) 0f else 1f
        player.repeatMode = Player.REPEAT_MODE_ONE
        // The listener is added before prepare, so the first rendered frame is not missed.
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() = onVideoStarted()
        })
        player.setMediaItem(MediaItem.fromUri(url))
        player.playWhenReady = true
        player.prepare()
    }

    /** The video's first frame is drawn: it replaces the image and the sound toggle shows. */
    fun onVideoStarted() {
        // The frame callback comes asynchronously after prepare, so the fragment may no longer be
        // attached; then nothing runs.
        if (!isAdded) return
        TargetActionRunnable(this, 2).run()
        SwitchRunnable(this, 2).run()
        DelayedScreenActionRunnable(this, 3).run()
    }

    /**
     * This updates the flag, the volume (when a player exists) and the icons together, so they
     * stay in step.
     */
    private fun toggleSound(muted: Boolean) {
        isMuted = muted
        player?.volume = if (muted) 0f else 1f
        showSoundIcon()
    }

    /**
     * Exactly one of the two icons is visible at any time.
     */
    private fun showSoundIcon() {
        muteIcon.visibility = if (isMuted) View.VISIBLE else View.GONE
        volumeIcon.visibility = if (isMuted) View.GONE else View.VISIBLE
    }

    fun onCloseClicked() {
        // The system bars come back before the screen is left.
        setImmersiveMode(false)
        activity?.onBackPressed()
    }

    /** Hides the system bars while the showcase is up, and shows them again. */
    fun setImmersiveMode(enabled: Boolean) {
        // This does nothing when the fragment has no activity.
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (enabled) {
            // After a swipe from the edge the bars show only for a moment, then hide again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        toolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * play() resumes after a pause; without a video it does nothing.
     */
    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onDestroyView() {
        // The animator is cancelled and the player released before super. Nulling the player makes
        // later pause or play calls skip it.
        setImmersiveMode(false)
        animator?.cancel()
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The fade of the bottom button takes 300 ms.
         */
        private const val FADE_MS = 300L
    }
}
