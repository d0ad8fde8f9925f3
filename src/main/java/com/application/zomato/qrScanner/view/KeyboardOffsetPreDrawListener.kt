/*
 * Before each draw, compares the visible window frame height with lastVisibleHeight stored on
 * QrCaptureActivity and shifts contentOverlay by the difference. A stored value of -1 means unset,
 * so the first pass only records the height. DispatchingClickListener action 0 also resets the
 * overlay's translationY to 0.
 */
package com.application.zomato.qrScanner.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Moves the overlay up by the height the visible window frame has shrunk (e.g. by the soft keyboard)
 * and back down when it grows again.
 */
class KeyboardOffsetPreDrawListener(
    @JvmField val contentView: View,
    @JvmField val activity: QrCaptureActivity
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val view = contentView
        val qrActivity = activity

        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()

        if (qrActivity.lastVisibleHeight == -1) {
            qrActivity.lastVisibleHeight = visibleHeight
        } else if (qrActivity.lastVisibleHeight < visibleHeight) {
            // For example, a frame that shrank from 2000 to 1200 moves the overlay to -800.
            // Growing back to 2000 adds 800, capped at 0, so the overlay never moves below its
            // rest position.
            val grown = visibleHeight - qrActivity.lastVisibleHeight
            qrActivity.contentOverlay?.let { it.translationY = minOf(0f, it.translationY + grown) }
            qrActivity.lastVisibleHeight = visibleHeight
        } else if (qrActivity.lastVisibleHeight > visibleHeight) {
            val offset = qrActivity.lastVisibleHeight - visibleHeight
            qrActivity.contentOverlay?.let { it.translationY = it.translationY - offset.toFloat() }
            qrActivity.lastVisibleHeight = visibleHeight
        }

        // Returning true lets the pending draw go ahead.
        return true
    }
}
