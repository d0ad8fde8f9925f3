package payments.zomato.paymentkit.ui

import android.view.View
import android.widget.TextView

/** Text helpers of the payment screens. */
object PaymentsTextUtils {

    /** Shows [text] in [textView], else [defaultText]; with neither the view hides. */
    @JvmStatic
    fun setText(textView: TextView?, text: String?, defaultText: String?) {
        textView ?: return
        val shown = if (text.isNullOrEmpty()) defaultText else text
        textView.text = shown
        textView.visibility = if (shown.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The same as [setText], under the name the location holder calls. */
    @JvmStatic
    fun bindText(textView: TextView?, text: String?, fallback: String?) = setText(textView, text, fallback)
}
