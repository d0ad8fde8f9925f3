package payments.zomato.paymentkit.ui

import android.view.View
import android.widget.TextView

/** Text helpers of the payments screens. */
object PaymentsTextUtils {

    /**
     * Shows [text] in [textView], or [fallback] when [text] is empty; the view is hidden when both
     * are empty.
     */
    @JvmStatic
    fun bindText(textView: TextView?, text: String?, fallback: String?) {
        val shown = if (text.isNullOrEmpty()) fallback else text
        textView?.text = shown
        textView?.visibility = if (shown.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
