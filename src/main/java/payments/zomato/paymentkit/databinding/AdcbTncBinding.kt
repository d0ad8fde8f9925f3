package payments.zomato.paymentkit.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of the bank touch points page's terms line: [textView] shows the text and its "T&C" link. */
class AdcbTncBinding(private val rootView: View, val textView: TextView) : ViewBinding {

    override fun getRoot(): View = rootView
}
