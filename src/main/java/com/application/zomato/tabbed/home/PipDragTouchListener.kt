/*
 * Lets the user drag the picture-in-picture video by touch while coordinating playback through the
 * shared HomePipLifecycleObserver. A press records the time and the finger's offset from the view,
 * moves reposition the view by that offset, and a release may resume playback and treat a short
 * press as a tap. The observer's pauseWhileTouched flag chooses whether playback pauses during the
 * touch or is started by it.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

class PipDragTouchListener(
    val observer: HomePipLifecycleObserver,
    val videoViewModel: NonContainerVideoAllControlsType1VM?
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                observer.touchDownTime = System.currentTimeMillis()
                // The offset keeps the grab point fixed under the finger. With the view at x 100
                // and the finger at raw x 250, the offset is -150, so a move to raw x 300 places
                // the view at 150.
                observer.dragOffsetX = v.x - event.rawX
                observer.dragOffsetY = v.y - event.rawY

                if (observer.pauseWhileTouched) {
                    val shouldPause = videoViewModel?.player?.isPlaying() == true
                    if (shouldPause) {
                        videoViewModel?.togglePlayPause()
                    }
                } else {
                    val isPlaying = videoViewModel?.player?.isPlaying() == true
                    if (!isPlaying) {
                        videoViewModel?.togglePlayPause()
                    }
                    val showPauseConfig = videoViewModel?.videoData?.snippetVideoConfig?.showPause
                    if (showPauseConfig == 0) {
                        videoViewModel?.onVideoClicked()
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                v.y = (event.rawY + observer.dragOffsetY)
                v.x = (event.rawX + observer.dragOffsetX)
            }

            // Action is released
            MotionEvent.ACTION_UP -> {
                if (observer.pauseWhileTouched) {
                    val shouldPlay = videoViewModel?.player?.let { !it.isPlaying() } == true
                    if (shouldPlay) {
                        videoViewModel?.play()
                    }
                }
                val showPauseConfig = videoViewModel?.videoData?.snippetVideoConfig?.showPause
                if (showPauseConfig == 0) {
                    // A release within 150 ms of the press counts as a tap
                    if (System.currentTimeMillis() - observer.touchDownTime < 150) {
                        observer.pipVideoViewModel?.onVideoClicked()
                    }
                    // The press time is cleared only when showPause is 0.
                    observer.touchDownTime = 0
                }
            }
        }
        // Returning true for every event consumes the gesture, so MOVE and UP keep arriving after
        // DOWN.
        return true
    }
}
