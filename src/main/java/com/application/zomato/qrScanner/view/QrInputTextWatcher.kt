package com.application.zomato.qrScanner.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the code box at [position]: a typed character moves the focus to the next box, and the
 * submit button turns active once every box is filled.
 */
class QrInputTextWatcher(private val activity: QrCaptureActivity) : TextWatcher {

    var position = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (activity.isResettingInputs) return
        if (!s.isNullOrEmpty()) activity.codeBoxes.getOrNull(position + 1)?.editText?.requestFocus()
        activity.onCodeChanged()
    }
}
