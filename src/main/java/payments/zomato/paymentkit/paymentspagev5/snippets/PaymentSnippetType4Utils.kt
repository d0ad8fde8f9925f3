package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** The selection and triangle rules of [PaymentSnippetType4View]. */
object PaymentSnippetType4Utils {

    /**
     * Marks [data] selected or not and shows its field only while selected; [listener] hears the
     * change with its [source] (0: a bind, 1: a tap on the snippet).
     */
    @JvmStatic
    fun updateSelection(
        data: PaymentSnippetType4Data?,
        isSelected: Boolean,
        source: Int,
        textField: ZTextInputField?,
        listener: PaymentSnippetType4View.Interaction?
    ) {
        data ?: return
        data.isSelected = isSelected
        textField?.visibility = if (isSelected) View.VISIBLE else View.GONE
        listener?.onPaymentSnippetType4SelectionChanged(data, isSelected, source)
    }

    /**
     * Shows the error of a selected [data] under its field, and the triangle that points the open
     * field (or error) at the row whenever either shows.
     */
    @JvmStatic
    fun updateTriangle(view: View, data: PaymentSnippetType4Data?, errorView: TextView?, textField: ZTextInputField?, triangle: View?) {
        val selected = data?.isSelected == true
        view.isSelected = selected
        val error = data?.errorText.takeIf { selected }
        errorView?.text = error
        errorView?.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
        val open = textField?.visibility == View.VISIBLE || errorView?.visibility == View.VISIBLE
        triangle?.visibility = if (open) View.VISIBLE else View.GONE
    }
}
