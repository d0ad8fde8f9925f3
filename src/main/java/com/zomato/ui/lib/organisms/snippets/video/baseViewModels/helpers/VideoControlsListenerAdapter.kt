/*
 * Forwards each of the eighteen bind calls of VideoControlsView, unchanged and with no state or
 * checks of its own, to the view it wraps. It can therefore stand wherever a VideoControlsView is
 * expected while the wrapped view does the drawing.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** Passes every bind on to [view]; subclasses draw more parts after the view's own binding. */
open class VideoControlsListenerAdapter(private val view: VideoControlsView) : VideoControlsView {
    /**
     * These overrides are open because the class is open and they are not marked final, so a
     * subclass can replace one bind and call super to keep the forwarding.
     */
    override fun bindPlayPauseButton() = view.bindPlayPauseButton()

    override fun bindMuteButton() = view.bindMuteButton()

    override fun bindFullScreenButton() = view.bindFullScreenButton()

    override fun bindThumbnail() = view.bindThumbnail()

    override fun bindSeekbar() = view.bindSeekbar()

    override fun bindLoader() = view.bindLoader()

    override fun bindTitle() = view.bindTitle()

    override fun bindSubtitle() = view.bindSubtitle()

    override fun bindTimer() = view.bindTimer()

    override fun bindReplayContainer() = view.bindReplayContainer()

    override fun bindCloseButton() = view.bindCloseButton()

    override fun bindControlsContainer() = view.bindControlsContainer()

    override fun bindProgressIcon() = view.bindProgressIcon()

    override fun bindBottomContainer() = view.bindBottomContainer()

    override fun bindTopContainer() = view.bindTopContainer()

    override fun bindOverlay() = view.bindOverlay()

    override fun bindErrorView() = view.bindErrorView()

    override fun bindVideoView() = view.bindVideoView()
}
