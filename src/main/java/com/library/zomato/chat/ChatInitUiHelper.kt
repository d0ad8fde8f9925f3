package com.library.zomato.chat

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/** The loading and error states of [ChatInitHelper]'s screen; the error view's button retries. */
class ChatInitUiHelper(root: View, onRetry: ClickableListener) {

    private val progress: View = root.findViewById(R.id.chat_init_progress)
    private val error: View = root.findViewById(R.id.chat_init_error)

    init {
        root.findViewById<View>(R.id.chat_init_retry).setOnClickListener(onRetry)
    }

    fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
    }

    /** Shows (or hides) the error view; either way the loader stops. */
    fun showError(show: Boolean) {
        progress.visibility = View.GONE
        error.visibility = if (show) View.VISIBLE else View.GONE
    }
}
