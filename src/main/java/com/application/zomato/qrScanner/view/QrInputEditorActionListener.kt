package com.application.zomato.qrScanner.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** "Done" on the keyboard of the last code box ([position]) submits the code once it is complete. */
class QrInputEditorActionListener(private val activity: QrCaptureActivity) : TextView.OnEditorActionListener {

    var position = 0

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        if (activity.getEnteredCode().length == activity.requiredLength) activity.onCodeEntered()
        return true
    }
}
