package androidx.compose.ui.platform

import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.zomato.commons.helpers.KeyboardUtils

/**
 * Runs the delayed action that [type] selects for [target]: 1, the QR page's code sheet has faded
 * in: its first code box takes the focus and the keyboard opens for it; 8, the post-order payment
 * page closes.
 */
class ActivityDelayedActionRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            1 -> KeyboardUtils.showKeyboard((target as QrCaptureActivity).inputFields.firstOrNull()?.editText)
            8 -> (target as PostOrderPaymentActivity).finish()
        }
    }
}
