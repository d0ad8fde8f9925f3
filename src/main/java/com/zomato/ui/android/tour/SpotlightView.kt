package com.zomato.ui.android.tour

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.android.tour.models.NextTouch

/**
 * The dimmed overlay of a tour that spotlights one view of the screen (step [currentStep]).
 * [onDismissed] hears how it was closed, [onNextClickListener] a tap on its next button.
 */
class SpotlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onDismissed: ((NextTouch) -> Unit)? = null

    /** The tour step the spotlight shows. */
    var currentStep: Int = 0

    /** Whether the step was left with the next button. */
    var isNextClicked: Boolean = false

    /** Hears the step that was shown when the next button was tapped. */
    var onNextClickListener: (Int) -> Unit = {}

    /** Moves the tour on from the current step, closing the spotlight ([animate]: with a fade). */
    fun handleNextTouch(animate: Boolean, nextTouch: NextTouch) {
        dismiss(animate, nextTouch)
    }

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
