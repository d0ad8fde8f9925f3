package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * What a video's controls (play/pause, seekbar, mute, full screen) need from the view model
 * behind them: its seek, auto-hide and progress state, and the actions the controls trigger.
 * Positions are in milliseconds.
 */
interface VideoControlsListener {
    fun getAnimator(): ControlsAnimator?

    /** Same as [getAnimator]; the controls' view may not be attached yet. */
    fun controlsAnimatorOrNull(): ControlsAnimator? = getAnimator()

    fun getOnSeekProgress(): ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)?
    fun getOnSeekStart(): ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)?
    fun getOnSeekStop(): ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)?
    fun getOnSeekCancel(): ((ZExoSeekbar.ExoSeekbarListener?) -> Unit)?
    fun getSeekbarProgress(): ZExoSeekbar.ExoSeekbarListener?
    fun setSeekbarProgress(value: ZExoSeekbar.ExoSeekbarListener?)
    fun isSeeking(): Boolean
    fun setSeeking(value: Boolean)
    fun onSeekbarTouchStarted()
    fun onSeekbarTouchEnded()
    fun onSeekPositionChanged(position: Long)
    fun seekTo(position: Long): Unit?

    fun onUserInteraction()
    fun getProgressRunnable(): Runnable?
    fun getAutoHideRunnable(): Runnable?
    fun getAutoHideControls(): Boolean
    fun pauseAutoHide()
    fun areControlsShown(): Boolean
    fun setControlsShown(value: Boolean)
    fun setControlsVisible(visible: Boolean)
    fun requestShowControls()
    fun isFullScreen(): Boolean

    fun updateCurrentTimeText(value: String)
    fun updateCurrentTime(position: Long?)
    fun refreshProgress()
    fun stopProgressUpdates()
    fun onPlayPauseClicked()
    fun getPositionListener(): ((BaseVideoData, Long) -> Unit)?
    fun getCornerRadius(): Float
    fun enableUi()
    fun disableUi()

    companion object {
        /** Plays or pauses the video of [viewModel]. */
        @JvmStatic
        fun setPlaying(viewModel: VideoAllControlsType1VM, playing: Boolean) {
            if (playing) viewModel.player?.play() else viewModel.player?.pause()
        }
    }
}
