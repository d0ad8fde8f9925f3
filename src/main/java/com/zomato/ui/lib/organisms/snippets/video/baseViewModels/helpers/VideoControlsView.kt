package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** A video view's parts, each drawn again from its view model's state when that state changes. */
interface VideoControlsView {
    fun bindPlayPauseButton()
    fun bindMuteButton()
    fun bindFullScreenButton()
    fun bindThumbnail()
    fun bindSeekbar()
    fun bindLoader()
    fun bindTitle()
    fun bindSubtitle()
    fun bindTimer()
    fun bindReplayContainer()
    fun bindCloseButton()
    fun bindControlsContainer()
    fun bindProgressIcon()
    fun bindBottomContainer()
    fun bindTopContainer()
    fun bindOverlay()
    fun bindErrorView()
    fun bindVideoView()
}
