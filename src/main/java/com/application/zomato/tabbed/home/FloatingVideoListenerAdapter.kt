/*
 * Implements the video controls contract directly for the floating video view, with no base
 * adapter, so only the seekbar, replay container and progress icon are bound. Each of these reads
 * its state from the view's viewModelInteraction, and every other bind method is empty. A null
 * widget skips its bind, and a null interaction hides the replay and progress views.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsView

class FloatingVideoListenerAdapter(val floatingVideoView: ZFloatingVideoView) :
    VideoControlsView {

    /**
     * These binds are empty, so calling them has no effect on the floating view.
     */
    override fun bindPlayPauseButton() {}
    override fun bindMuteButton() {}
    override fun bindFullScreenButton() {}
    override fun bindThumbnail() {}

    override fun bindSeekbar() {
        with(floatingVideoView) {
            seekbar?.apply {
                setMarkerData(viewModelInteraction?.getSeekbarMarkers())
                // The interaction also serves as the scrub listener, so dragging the seekbar
                // reports back to the same object that supplies its markers and progress.
                setScrubInteraction(viewModelInteraction)
                setSeekbarData(viewModelInteraction?.getSeekbarProgress())
            }
        }
    }

    override fun bindLoader() {}
    override fun bindTitle() {}
    override fun bindSubtitle() {}
    override fun bindTimer() {}

    override fun bindReplayContainer() {
        with(floatingVideoView) {
            replayIconContainer?.apply {
                visibility = if (viewModelInteraction?.getReplayVisibility() == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun bindCloseButton() {}
    override fun bindControlsContainer() {}

    override fun bindProgressIcon() {
        with(floatingVideoView) {
            progressIcon?.apply {
                text = viewModelInteraction?.getProgressIcon()
                visibility = if (viewModelInteraction?.getProgressVisibility() == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun bindBottomContainer() {}
    override fun bindTopContainer() {}
    override fun bindOverlay() {}
    override fun bindErrorView() {}
    override fun bindVideoView() {}
}
