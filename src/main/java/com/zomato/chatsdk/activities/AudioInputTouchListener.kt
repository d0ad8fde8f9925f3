package com.zomato.chatsdk.activities

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touches on the voice sheet's bottom button for one record state: while the audio downloads
 * (state -2) the touches are taken here and the button stays idle; in any other state they go on to
 * the button.
 */
class AudioInputTouchListener(
    private val recordState: Int?,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = recordState == DOWNLOADING

    private companion object {
        const val DOWNLOADING = -2
    }
}
