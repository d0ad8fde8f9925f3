/*
 * Drives a video snippet with full playback controls, linking the player from BaseVideoVM to a
 * ControlsAnimator that the views redraw from after each notify call. A main-thread Handler runs
 * two runnables: a progress refresh that re-posts itself every 1000 ms, and an auto-hide that
 * hides the controls 2500 ms after the last interaction while the video plays. Touch on the
 * seekbar brackets a seek: touch down sets the seeking flag, shows the controls and stops the
 * refresh loop, and touch up or cancel clears the flag and restarts the loop. The shared state is
 * controlsShown, seeking, seekbarState and hasPlaybackEnded, and the visibility getters derive
 * what each control shows from them. Full screen and playback-end events go to the weakly held
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.utils.ExoPlayerWrapper
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.application.zomato.R
import com.google.android.exoplayer2.util.Util
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAnimator
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoGestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideControlsData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

/**
 * The listener is held through a WeakReference and read through getEventListenerRef, which
 * subclasses may override, so events are dropped once it has been collected.
 */
open class VideoAllControlsType1VM(private val eventListenerRef: WeakReference<out VideoEventListener>?) : BaseVideoVM(), VideoControlsListener {
    /**
     * Set from outside; while it is null, every animateAlpha call made through getAnimator does
     * nothing.
     */
    var controlsAnimator: ControlsAnimator? = null

    val player: ExoPlayerWrapper? get() = exoPlayerWrapper

    /** The player, once the view has made one. */
    val playable: ExoPlayerWrapper? get() = exoPlayerWrapper

    fun playVideo() {
        exoPlayerWrapper?.play()
    }

    fun pauseVideo() {
        exoPlayerWrapper?.pause()
    }

    /**
     * Goes through onMuteClicked, so a subclass override of onMuteClicked also changes this
     * toggle.
     */
    fun toggleVolume() = onMuteClicked()
    /**
     * Receives the video data and the playback time whenever mute is toggled; it is set through
     * setPositionListener.
     */
    private var positionListener: ((BaseVideoData, Long) -> Unit)? = null

    override fun getAnimator(): ControlsAnimator? = controlsAnimator
    /**
     * Both the progress hook and the cancel hook return null, so only the start and stop callbacks
     * ever fire.
     */
    override fun getOnSeekProgress(): ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)? = null
    override fun getOnSeekStart() = seekStartListener
    override fun getOnSeekStop() = seekStopListener
    override fun getOnSeekCancel(): ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)? = null
    /**
     * Stores the state that getSeekbarProgress and seekbarListener return, then tells the animator
     * to redraw the seekbar.
     */
    override fun setSeekbarProgress(value: ZExoSeekbar.ExoSeekbarListener?) {
        seekbarState = value
        controlsAnimatorOrNull()?.notifySeekbarProgressChanged()
    }
    /**
     * The duration minus the seekbar progress, clamped at 0. For example, 60000 − 45000 gives
     * 15000, and a progress of 70000 gives 0.
     */
    var remainingMillis: Long = 0

    /**
     * Called with the seekbar state at touch down, before any refresh runs during the drag.
     */
    var seekStartListener: ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)? = null
    var seekStopListener: ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)? = null
    /**
     * Holds the stroke data from setItem; radiusForStroke, strokeDimenInPx and strokeColor all
     * read it.
     */
    private val strokeHelper = VideoViewStrokeHelperDefaultImpl()
    override fun isSeeking(): Boolean = seeking
    override fun setSeeking(value: Boolean) {
        seeking = value
    }
    private var controlsShown: Boolean = true
    /**
     * Bound to the main looper, so both runnables run on the UI thread; removeCallbacks here
     * clears only pending posts of the runnable passed to it.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Refreshes the progress, which re-posts this runnable while playback continues
    private val progressRunnable = Runnable { updateProgress() }

    /**
     * Any user interaction restarts the auto-hide timer.
     */
    final override fun onUserInteraction() {
        scheduleAutoHide()
    }

    override fun getProgressRunnable(): Runnable? = progressRunnable
    /**
     * Clears a pending refresh so that a later post leaves only one refresh queued.
     */
    fun removeProgressCallbacks(): Unit? = getProgressRunnable()?.let { handler.removeCallbacks(it) }

    // Hides the controls once the auto-hide delay has passed
    private val autoHideRunnable = Runnable {
        // The state is set before the fade starts, so areControlsShown is already false while the
        // fade runs.
        setControlsShown(false)
        getAnimator()?.animateAlpha(0f)
    }

    override fun getAutoHideRunnable(): Runnable? = autoHideRunnable
    var backPressListener: () -> Unit = {}
    var remainingTimeListener: (String) -> Unit = {}
    /**
     * Auto-hide is off unless videoData implements AutoHideControlsData, and while it is off both
     * cancelAutoHide and scheduleAutoHide do nothing.
     */
    override fun getAutoHideControls() = (videoData as? AutoHideControlsData)?.autoHideControls ?: false
    /**
     * The shared preferences store keeps a reference to this view model until
     * unregisterPreferenceObserver runs, so the two calls go in pairs.
     */
    final override fun registerPreferenceObserver() {
        VideoPreferences.PreferencesStore.getObservable().addObserver(this)
    }

    final override fun unregisterPreferenceObserver() {
        VideoPreferences.PreferencesStore.getObservable().deleteObserver(this)
    }

    /**
     * Becoming hidden does not hide the controls at once; it only restarts the timer, which posts
     * only while the video is playing.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        if (!isVisibleToUser)
            scheduleAutoHide()

        controlsAnimatorOrNull()?.notifyVisibilityChanged()
    }

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        super.onPlayingStateChanged(isPlaying)
        // Starting playback clears the ended flag, which hides the replay control and brings the
        // progress control back.
        if (isPlaying) hasPlaybackEnded = false
        controlsAnimatorOrNull()?.notifyPlayingChanged()
        controlsAnimatorOrNull()?.notifyPlayIconChanged()
    }

    override fun onBufferingStateChanged(isBuffering: Boolean) {
        super.onBufferingStateChanged(isBuffering)
        controlsAnimatorOrNull()?.notifyBufferingChanged()
    }

    fun cancelAutoHide() {
        if (getAutoHideControls()) {
            getAutoHideRunnable()?.let { handler.removeCallbacks(it) }
        }
    }

    /**
     * Any pending hide is cancelled here, so a caller that wants the controls to fade later must
     * call scheduleAutoHide afterwards, as onVideoViewClicked does.
     */
    fun showControls() {
        setControlsShown(true)
        cancelAutoHide()
        getAnimator()?.animateAlpha(1f)
    }

    /** A tap on the video shows its controls and restarts their auto-hide timer. */
    fun onVideoViewClicked() {
        showControls()
        scheduleAutoHide()
    }

    open fun onVideoClicked() = onVideoViewClicked()

    /** A tap on the controls hides them when shown, else shows them and restarts their auto-hide timer. */
    fun onControlsClicked() {
        // Toggles: hides shown controls at once, and otherwise shows them and starts a fresh
        // timer.
        if (areControlsShown()) {
            setControlsShown(false)
            getAnimator()?.animateAlpha(0f)
        } else {
            onVideoViewClicked()
        }
    }

    fun scheduleAutoHide() {
        // Nothing is scheduled during a drag, and any pending hide is removed first so that at
        // most one is queued. A paused video keeps its controls: a tap at time t hides them at t +
        // 2500 ms only if the video is still playing.
        if (getAutoHideControls() && !isSeeking()) {
            cancelAutoHide()
            if (exoPlayerWrapper?.isPlaying() == true) {
                getAutoHideRunnable()?.let { handler.postDelayed(it, 2500) }
            }
        }
    }

    /**
     * The UI is disabled only when the video is playing. The listener hears of the tap only when
     * both the data and the player exist, and it receives the latest playback info.
     */
    open fun onFullScreenClicked() {
        if (exoPlayerWrapper?.isPlaying() == true) {
            disableUi()
        }
        videoData?.let { data ->
            exoPlayerWrapper?.let { wrapper ->
                val playbackInfo = wrapper.getLatestPlaybackInfo()
                getEventListenerRef()?.get()?.onFullScreenClicked(data, playbackInfo)
            }
        }
        scheduleAutoHide()
    }

    /**
     * Redraws every binding that depends on canShowControls or the video config; call it after
     * either of them changes.
     */
    fun notifyControlsChanged() {
        controlsAnimatorOrNull()?.notifyContainerVisibilityChanged()
        controlsAnimatorOrNull()?.notifyControlsVisibilityChanged()
        controlsAnimatorOrNull()?.notifySeekbarVisibilityChanged()
        controlsAnimatorOrNull()?.notifyFullScreenVisibilityChanged()
        controlsAnimatorOrNull()?.notifyPlayIconChanged()
        controlsAnimatorOrNull()?.notifyMuteVisibilityChanged()
    }

    fun notifyStrokeViewsChanged() {
        controlsAnimatorOrNull()?.notifyStrokeWidthChanged()
        controlsAnimatorOrNull()?.notifyCornerRadiusChanged()
    }

    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * Builds the detector once from the player view's context and caches it. Until a media
     * container with a player view exists, this returns null and the next call tries again.
     */
    fun getGestureDetector(): GestureDetectorCompat? = gestureDetector ?: mediaContainer?.getPlayerView()?.context?.let {
        GestureDetectorCompat(it, VideoGestureListener(this))
    }.also { gestureDetector = it }

    open fun onMuteClicked() {
        // Flips the sound setting held in VideoPreferences, which other observers of the store
        // also see. The listener then receives a time of 0 when there is no player.
        VideoPreferences.PreferencesStore.updateSoundState(!VideoPreferences.isSoundOn)
        scheduleAutoHide()
        videoData?.let {
            getPositionListener()?.invoke(it, exoPlayerWrapper?.getLatestPlaybackInfo()?.time ?: 0L)
        }
    }

    open fun setPositionListener(listener: ((BaseVideoData, Long) -> Unit)?) {
        positionListener = listener
    }

    val playIcon: String
        get() = if (exoPlayerWrapper?.isPlaying() == true) AtomicLibInit.getStringFromStringRes(R.string.icon_font_pause_button) else AtomicLibInit.getStringFromStringRes(R.string.icon_font_play)

    /** Set when the video has played to its end, cleared when it plays again. */
    var hasPlaybackEnded: Boolean = false

    /** The replay control shows once the video has ended. */
    fun getReplayVisibility(): Int = if (hasPlaybackEnded) View.VISIBLE else View.GONE

    /** The glyph of the progress control: the play/pause icon ([playIcon]). */
    fun getProgressIcon(): String = playIcon

    /** The progress control shows while the controls may show and the replay control does not. */
    fun getProgressVisibility(): Int = if (canShowControls() && !hasPlaybackEnded) View.VISIBLE else View.GONE

    final override fun registerPlaybackObserver(): Unit? {
        // Adds this view model to the player's playback listeners only once
        return exoPlayerWrapper?.let {
            val listeners = it.eventDispatcher.listeners
            if (!listeners.contains(this)) {
                listeners.add(this)
            }
            Unit
        }
    }

    /**
     * Starts with no markers; subclasses can supply their own through getSeekbarMarkers.
     */
    val markers: ZExoSeekbar.SeekbarMarkers = ZExoSeekbar.SeekbarMarkers(longArrayOf())

    /**
     * These are the texts shown before the first update. updateCurrentTime and updateProgress fall
     * back to them when a value is null or negative.
     */
    var currentTimeText: String = "00:00"
    var durationText: String = "--:--"

    override fun areControlsShown() = controlsShown

    override fun setControlsShown(value: Boolean) {
        controlsShown = value
    }

    /**
     * Always true, so canShowControls turns only on whether placeholderVisibility is GONE.
     */
    val controlsEnabled = true

    override fun isFullScreen(): Boolean {
        return false
    }

    fun canShowControls() = controlsEnabled && placeholderVisibility == View.GONE

    fun getControlsContainerVisibility() = if (canShowControls()) View.VISIBLE else View.GONE

    /**
     * The config flags must equal 1; any other value, or a missing config, hides the control.
     */
    fun getPauseVisibility() = if (canShowControls() && getVideoConfig()?.showPause == 1) View.VISIBLE else View.GONE

    open fun getSeekbarVisibility() = if (canShowControls() && getVideoConfig()?.showSeekbar == 1) View.VISIBLE else View.GONE

    open fun getMuteVisibility() = if (canShowControls() && getVideoConfig()?.showMute == 1) View.VISIBLE else View.GONE

    /**
     * The start callback gets the state from before the drag. The refresh loop is stopped so that
     * it cannot overwrite the seekbar while the user drags.
     */
    final override fun onSeekbarTouchStarted() {
        getOnSeekStart()?.invoke(getSeekbarProgress())
        setSeeking(true)
        showControls()
        removeProgressCallbacks()
    }

    /**
     * The seeking flag is cleared before updateProgress, so the current-time text is refreshed
     * again and the loop stopped at touch down is re-posted.
     */
    override fun onSeekbarTouchEnded() {
        setSeeking(false)
        updateProgress()
        if (exoPlayerWrapper?.isPlaying() == true)
            scheduleAutoHide()
        getOnSeekStop()?.invoke(getSeekbarProgress())
    }

    /**
     * Shown only when both expandable and orientation equal 1 in the config.
     */
    open fun getFullScreenButtonVisibility() = if (canShowControls() && getVideoConfig()?.expandable == 1 && getVideoConfig()?.orientation == 1) View.VISIBLE else View.GONE

    open fun getEventListenerRef() = eventListenerRef

    override fun updateCurrentTimeText(value: String) {
        currentTimeText = value
        controlsAnimatorOrNull()?.notifyCurrentTimeChanged()
    }

    open fun getCurrentTime(): String = currentTimeText

    override fun updateCurrentTime(position: Long?) {
        if (position != null && position >= 0) {
            // For example, 65000 ms is formatted by Util.getStringForTime, while null or −1 gives
            // "00:00".
            updateCurrentTimeText(Util.getStringForTime(StringBuilder(), Formatter(), position))
        } else {
            updateCurrentTimeText("00:00")
        }
    }

    /**
     * Setting the flag shows the replay control and hides the progress control; the listener is
     * told after the base class has handled the end.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        hasPlaybackEnded = true
        getEventListenerRef()?.get()?.videoPlaybackEnded()
    }

    /**
     * controlsVisibility takes effect only while canShowControls holds; otherwise this is GONE.
     */
    open fun getEffectiveControlsVisibility() = if (canShowControls()) controlsVisibility else View.GONE

    var controlsVisibility: Int = View.GONE

    override fun setControlsVisible(visible: Boolean) {
        controlsVisibility = if (visible) View.VISIBLE else View.GONE
        controlsAnimatorOrNull()?.notifyControlsVisibilityChanged()

    }

    /**
     * Reads the playback time and the buffered position, taking the buffered position from the
     * inner player and using 0 when that player is absent, and stores both with the duration as
     * the seekbar state.
     */
    fun updateProgress() {
        exoPlayerWrapper?.let {
            val currentPosition = it.getLatestPlaybackInfo().time
            val bufferPosition: Long = exoPlayerWrapper?.let { wrapper ->
                wrapper.playerHolder.player?.bufferedPosition ?: 0L
            } ?: currentPosition
            setSeekbarProgress(ZExoSeekbar.ExoSeekbarListener(currentPosition, bufferPosition, exoPlayerWrapper?.getDuration() ?: 0L))
        }

        // During a drag the time text is left to onSeekPositionChanged, so the text shows the
        // dragged position.
        if (!isSeeking())
            updateCurrentTime(getSeekbarProgress()?.progress)

        val totalDuration: Long? = exoPlayerWrapper?.getDuration()
        // Null or negative durations show "--:--".
        if (totalDuration != null && totalDuration >= 0) {
            durationText = Util.getStringForTime(StringBuilder(), Formatter(), totalDuration)
            controlsAnimatorOrNull()?.notifyDurationChanged()
        } else {
            durationText = "--:--"
            controlsAnimatorOrNull()?.notifyDurationChanged()
        }
        val position: Long? = getSeekbarProgress()?.progress
        val duration: Long? = exoPlayerWrapper?.getDuration()
        // Remaining time is reported only when both the position and the duration are known and
        // non-negative.
        if (position != null && position >= 0 && duration != null && duration >= 0) {
            remainingMillis = duration - position
            if (remainingMillis < 0) {
                remainingMillis = 0
            }
            remainingTimeListener.invoke(Util.getStringForTime(StringBuilder(), Formatter(), remainingMillis))
        }
        // Removing before posting keeps exactly one refresh queued. The loop goes on every 1000 ms
        // until stopProgressUpdates or a seek touch removes it.
        removeProgressCallbacks()
        getProgressRunnable()?.let { handler.postDelayed(it, 1000) }
    }

    override fun refreshProgress() {
        updateProgress()
    }

    /**
     * Starts at zeros, so getSeekbarProgress is not null before the first refresh.
     */
    private var seekbarState: ZExoSeekbar.ExoSeekbarListener? = ZExoSeekbar.ExoSeekbarListener(0L, 0L, 0L)

    /** Where playback is (progress, buffered, duration in ms). */
    val seekbarListener: ZExoSeekbar.ExoSeekbarListener? get() = getSeekbarProgress()

    override fun getSeekbarProgress(): ZExoSeekbar.ExoSeekbarListener? {
        return seekbarState
    }

    override fun stopProgressUpdates() {
        removeProgressCallbacks()
    }

    /**
     * After this, mediaContainer is null, so the touch listener's performClick finds no view.
     */
    final override fun onRecycled() {
        release()
        mediaContainer = null
    }

    final override fun onPlayPauseClicked() {
        togglePlayPause()
    }

    /** A tap on a paused video's play control starts it. */
    fun onPlayClicked() {
        exoPlayerWrapper?.play()
    }

    final override fun requestShowControls() {
        showControls()
    }

    /**
     * Updates only the time text; the seekbar state waits for the next refresh.
     */
    final override fun onSeekPositionChanged(position: Long) {
        updateCurrentTime(position)
    }

    /**
     * Returns null when there is no player, and Unit once the seek is issued.
     */
    final override fun seekTo(position: Long): Unit? {
        return exoPlayerWrapper?.let {
            it.seekTo(position)
            Unit
        }
    }

    override fun getPositionListener(): ((BaseVideoData, Long) -> Unit)? = positionListener

    open fun getSeekbarMarkers(): ZExoSeekbar.SeekbarMarkers = markers

    open fun getSeekbarTouchListener(): View.OnTouchListener = touchListener

    /**
     * Rounded only when the data is stroke data with both makeCornersRounded and showStroke set;
     * otherwise 0.
     */
    final override fun getCornerRadius(): Float {
        val strokeData = videoData as? VideoViewStrokeData
        return if (strokeData != null && strokeData.makeCornersRounded && strokeData.showStroke) {
            AtomicLibInit.getDimen(R.dimen.corner_radius_base).toFloat()
        } else
            0f
    }
    val radiusForStroke: Float
        get() {
            // Unlike getCornerRadius, this needs only makeCornersRounded, not showStroke.
            return if (strokeHelper.strokeData?.makeCornersRounded == true)
                AtomicLibInit.getDimen(R.dimen.sushi_corner_radius).toFloat()
            else
                0f
        }

    val strokeDimenInPx: Int
        get() = if (strokeHelper.strokeData?.showStroke == true) AtomicLibInit.getDimen(R.dimen.corner_stroke_one_half) else 0

    val strokeColor: Int
        get() = if (strokeHelper.strokeData?.showStroke == true) AtomicLibInit.getColorFromResource(R.color.sushi_grey_200) else AtomicLibInit.getColorFromResource(R.color.sushi_white)

    final override fun setItem(data: BaseVideoData?) {
        // The stroke data is stored before super.setItem so that it is in place when the base
        // class handles the item.
        strokeHelper.strokeData = data as? VideoViewStrokeData
        super.setItem(data)

        // An autoplay value of 0 shows the controls up front, and updateProgress then starts the
        // refresh loop.
        if (getVideoConfig()?.autoplay == 0) {
            setControlsVisible(true)
        }
        updateProgress()
    }

    override fun enableUi() {
        updateUi(true)
    }

    override fun disableUi() {
        updateUi(false)
    }

    final override fun pauseAutoHide() {
        cancelAutoHide()
    }

    companion object {
        /** The text of the sound state control: the sound on or sound off icon. */
        @JvmStatic
        fun getVolumeStateText(): String = muteIcon

        /**
         * Reads the global sound setting, so every instance shows the same icon.
         */
        @JvmStatic val muteIcon: String get() {
            return if (VideoPreferences.isSoundOn) {
                AtomicLibInit.getStringFromStringRes(R.string.icon_font_sound_on)
            } else {
                AtomicLibInit.getStringFromStringRes(R.string.icon_font_sound_no)
            }
        }
    }

    /**
     * Each event goes to the gesture detector and clicks the player view, move events included.
     * Down and up or cancel bracket the seek, and returning true consumes every event.
     */
    var touchListener = View.OnTouchListener { _, event ->

        getGestureDetector()?.onTouchEvent(event)
        mediaContainer?.getPlayerView()?.performClick()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onSeekbarTouchStarted()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onSeekbarTouchEnded()
            }
        }
        true

    }

    /**
     * Brackets a seek the same way, but without the gesture detector or the click.
     */
    var secondaryTouchListener = View.OnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onSeekbarTouchStarted()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onSeekbarTouchEnded()
            }
        }
        true

    }

    /**
     * True from touch down until up or cancel; while true, it blocks auto-hide and updates to the
     * time text.
     */
    private var seeking: Boolean = false

    /** A tap on the floating player is a tap on its video. */
    fun onFloatingViewClicked() = onVideoViewClicked()

    /** Hides the controls now, as the auto-hide step does. */
    fun hideControls() {
        // Any auto-hide already posted stays queued.
        setControlsShown(false)
        getAnimator()?.animateAlpha(0f)
    }

    /**
     * False when there is no player.
     */
    fun isPlaying(): Boolean = exoPlayerWrapper?.isPlaying() == true
}
