/*
 * Extends the shared video controls adapter so that the floating video view's own seekbar, replay
 * container and progress icon are bound after the base class binds its versions of them. The base
 * bind always runs first in each override. The floating view's copy then reads the same values
 * from viewModelInteraction, and a null floating widget is skipped.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListenerAdapter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsView

class FloatingVideoBinder(
    view: VideoControlsView,
    val floatingVideoView: ZFloatingVideoView
) : VideoControlsListenerAdapter(view) {

    override fun bindSeekbar() {
        super.bindSeekbar()
        with(floatingVideoView) {
            seekbar?.apply {
                setMarkerData(viewModelInteraction?.getSeekbarMarkers())
                setScrubInteraction(viewModelInteraction)
                setSeekbarData(viewModelInteraction?.getSeekbarProgress())
            }
        }
    }

    override fun bindReplayContainer() {
        super.bindReplayContainer()
        with(floatingVideoView) {
            replayIconContainer?.apply {
                // A replay visibility of exactly 0 shows the container. Any other value, or a null
                // interaction, hides it with GONE, so it takes no layout space.
                visibility = if (viewModelInteraction?.getReplayVisibility() == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun bindProgressIcon() {
        super.bindProgressIcon()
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
}
