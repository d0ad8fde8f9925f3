/*
 * Keeps one ProgressBar centred in this FrameLayout and uses its visibility as the only loading
 * state. startLoading shows it, stopLoading hides it, and isLoading reads it back, so calling
 * either one again has no further effect.
 */
package com.zomato.dining.zomatoPayV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The pay page's loader: a spinner over the page while it loads, shown by [startLoading]. */
class ZomatoPayV3LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Hidden from the start, so isLoading is false until startLoading runs.
        it.visibility = GONE
    }

    val isLoading: Boolean
        get() = progressBar.visibility == VISIBLE

    fun startLoading() {
        progressBar.visibility = VISIBLE
    }

    fun stopLoading() {
        progressBar.visibility = GONE
    }
}
