/*
 * Holds the views of the card CVV page, each found once by id so callers reach them as typed
 * fields. inflate builds the layout and passes its view to bind. Because the constructor is
 * private, bind is the only way to create an instance.
 */
package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import payments.zomato.paymentkit.ui.molecules.PaymentsActionButton

/** Binding of payments_fragment_card_cvv, the page that takes a saved card's CVV again. */
class FragmentCardCvvBinding private constructor(
    private val rootView: View,
    val cardDescription: TextView,
    val zenTIETCvv: TextInputEditText,
    val messageText: TextView,
    val saveCardCheckbox: CheckBox,
    val consentCheckbox: CheckBox,
    val magicCheckView: CheckBox,
    val termsIcon: ZIconFontTextView,
    val termsText: TextView,
    val progressBar: ProgressBar,
    val actionButton: PaymentsActionButton,
    val submitButton: ZButton
) : ViewBinding {

    /**
     * Returns the view that was passed to bind; every field was looked up inside it.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers call inflate and bind on the class itself rather than
         * through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCardCvvBinding =
            bind(inflater.inflate(R.layout.payments_fragment_card_cvv, parent, attachToParent))

        /**
         * The arguments are positional, so each lookup must stay in the constructor's field order.
         * Swapping two ids of the same view type would still compile but would bind the wrong
         * views.
         */
        @JvmStatic
        fun bind(view: View): FragmentCardCvvBinding = FragmentCardCvvBinding(
            view,
            view.findViewById(R.id.card_cvv_card_description),
            view.findViewById(R.id.card_cvv_input),
            view.findViewById(R.id.card_cvv_message),
            view.findViewById(R.id.card_cvv_save_card),
            view.findViewById(R.id.card_cvv_consent),
            view.findViewById(R.id.card_cvv_magic_check),
            view.findViewById(R.id.card_cvv_terms_icon),
            view.findViewById(R.id.card_cvv_terms_text),
            view.findViewById(R.id.card_cvv_progress),
            view.findViewById(R.id.card_cvv_action_button),
            view.findViewById(R.id.card_cvv_submit_button)
        )
    }
}
