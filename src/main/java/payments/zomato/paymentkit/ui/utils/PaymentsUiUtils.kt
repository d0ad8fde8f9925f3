package payments.zomato.paymentkit.ui.utils

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** Small view helpers of the payment screens. */
object PaymentsUiUtils {

    /** The colour a server string ("#RRGGBB"...) names; black when it names none. */
    @JvmStatic
    fun parseColor(color: String): Int = runCatching { Color.parseColor(color) }.getOrDefault(Color.BLACK)

    /** Puts [text] in the field with the cursor after it. */
    @JvmStatic
    fun setInputText(editText: EditText, text: String) {
        editText.setText(text)
        editText.setSelection(editText.text.length)
    }

    /** Shows [text], or hides the view when there is none. */
    @JvmStatic
    fun setTextData(textView: TextView?, text: String?) {
        textView ?: return
        textView.text = text
        setVisibilityByText(textView)
    }

    @JvmStatic
    fun showLayout(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Hides a text view that shows nothing, and shows it otherwise. */
    @JvmStatic
    fun setVisibilityByText(textView: TextView) {
        textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
