package com.zomato.ui.android.emptyStates

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * The overlay a screen shows over its content while it loads or when it has nothing to show: a
 * loader, or the no-content view with its retry button. It fills [root], the screen's overlay
 * container, and shows [root] whenever one of the two is shown.
 */
class EmptyStateOverlay(private val root: View) {

    @JvmField
    val noContentView = NoContentView(root.context)
    private val progressView = ProgressBar(root.context)

    init {
        (root as ViewGroup).apply {
            addView(noContentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(progressView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        noContentView.visibility = View.GONE
        progressView.visibility = View.GONE
    }

    fun setVisible(visible: Boolean) {
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNoContentVisible(visible: Boolean) {
        noContentView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) setVisible(true)
    }

    fun setProgressVisible(visible: Boolean) {
        progressView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) setVisible(true)
    }
}
