package com.application.zomato.qrScanner.view

import android.view.KeyEvent
import android.view.View

/** A delete key in the empty code box at [position] clears the box before it and moves there. */
class QrInputKeyListener(private val activity: QrCaptureActivity) : View.OnKeyListener {

    var position = 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        if (activity.codeBoxes.getOrNull(position)?.editText?.text.isNullOrEmpty().not()) return false
        val previous = activity.codeBoxes.getOrNull(position - 1)?.editText ?: return false
        previous.setText("")
        previous.requestFocus()
        return true
    }
}
