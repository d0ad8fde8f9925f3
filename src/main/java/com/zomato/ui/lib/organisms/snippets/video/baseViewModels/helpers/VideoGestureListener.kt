package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.GestureDetector
import android.view.MotionEvent

/** Taps on a video: one tap brings the controls back, a double tap plays or pauses. */
class VideoGestureListener(private val listener: VideoControlsListener) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener.requestShowControls()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        listener.onPlayPauseClicked()
        return true
    }
}
