package com.application.zomato.settings.generic.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.application.zomato.R

/**
 * The dialog a settings flow shows while its request runs and with its outcome: one of
 * [progressView], [successView] and [failureView] is visible at a time; [messageText] is the
 * failure's message, which the failure view's button dismisses.
 */
class ActionDialog(context: Context) : Dialog(context) {

    @JvmField
    val progressView: View

    @JvmField
    val successView: View

    @JvmField
    val failureView: View

    @JvmField
    val messageText: TextView

    init {
        setContentView(R.layout.settings_action_dialog)
        setCancelable(false)
        progressView = findViewById(R.id.action_dialog_progress)
        successView = findViewById(R.id.action_dialog_success)
        failureView = findViewById(R.id.action_dialog_failure)
        messageText = findViewById(R.id.action_dialog_message)
        findViewById<View>(R.id.action_dialog_dismiss).setOnClickListener { dismiss() }
        // A failure's message is its own: once closed, the next failure shows the plain one unless it brings its own.
        setOnDismissListener { messageText.setText(R.string.settings_action_failed) }
    }

    /** Back closes a failure as its button does; while the request runs, or after its success, back waits. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        if (failureView.visibility == View.VISIBLE) dismiss() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.white)
    }
}
