package com.zomato.ui.android.tour

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.android.tour.models.NextTouch

/**
 * The dimmed overlay of a tour that spotlights one view of the screen. [onDismissed] hears how it
 * was closed.
 */
class SpotlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onDismissed: ((NextTouch) -> Unit)? = null

    /** Takes the overlay off the screen, fading it out when [animate]. */
    fun dismiss(animate: Boolean, nextTouch: NextTouch) {
        val parentGroup = parent as? ViewGroup
        if (animate && parentGroup != null) {
            animate().alpha(0f).setDuration(DISMISS_DURATION_MS).withEndAction { parentGroup.removeView(this) }.start()
        } else {
            parentGroup?.removeView(this)
        }
        onDismissed?.invoke(nextTouch)
    }

    companion object {
        const val DISMISS_DURATION_MS = 200L
    }
}
