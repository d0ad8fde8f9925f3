/*
 * A LinearLayout that holds an on or off state. setIsActive replaces the state, sets the view's
 * activated flag to match and tells the listener.
 */
package com.zomato.reviewsFeed.feedback.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A yes/no answer of the feedback page; [currentState] says whether it is on. */
class FeedbackToggleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    class State(val isActive: Boolean)

    /**
     * Only setIsActive can change it.
     */
    var currentState = State(false)
        private set

    var interaction: Interaction? = null

    fun setIsActive(active: Boolean) {
        currentState = State(active)
        isActivated = active
        // The listener is told on every call, even when the state stays the same.
        interaction?.onToggleChanged(active)
    }

    fun interface Interaction {
        fun onToggleChanged(isActive: Boolean)
    }
}
