/*
 * Stacks a centred loader over a centred column holding a message and a button, and setData turns
 * one LoadingErrorOverlayDataType into the visibility of those three views. The loader shows only
 * for LOADING and the message only for ERROR or EMPTY, so the two never show together.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

/**
 * Covers a page while it loads or failed: a loader for [LoadingErrorState.LOADING]; the state's message
 * and, when it has a click listener, its button for ERROR and EMPTY; nothing for NONE.
 */
class LoadingErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val loader = ProgressBar(context)
    val messageView = TextView(context)
    val button = Button(context)

    init {
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(messageView)
            addView(button)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Null data counts as NONE, so a new overlay hides its loader, message and button until
        // the page sets a state.
        setData(null)
    }

    fun setData(data: LoadingErrorOverlayDataType?) {
        // Only state and stateData are read here. apiRequestType does not change what the overlay
        // shows.
        val state = data?.state ?: LoadingErrorState.NONE
        val showsMessage = state == LoadingErrorState.ERROR || state == LoadingErrorState.EMPTY
        val stateData = data?.stateData
        loader.visibility = if (state == LoadingErrorState.LOADING) View.VISIBLE else View.GONE
        messageView.text = stateData?.message
        // For example, EMPTY with the message "No items" and no click listener shows the text and
        // hides the button. ERROR with a null message hides the text.
        messageView.visibility = if (showsMessage && stateData?.message != null) View.VISIBLE else View.GONE
        button.text = stateData?.buttonText
        // The listener is replaced on every call, so a null listener clears the previous one. The
        // text and listener are set even when the button stays hidden.
        button.setOnClickListener(stateData?.clickListener)
        button.visibility = if (showsMessage && stateData?.clickListener != null) View.VISIBLE else View.GONE
    }
}
