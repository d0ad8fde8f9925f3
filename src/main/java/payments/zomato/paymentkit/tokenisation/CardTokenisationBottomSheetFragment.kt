package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener

/**
 * A card tokenisation sheet: the server's pop-up ([PopUp] title and message) with a button (its
 * negative button's text) that closes the page under the sheet, through [MultiTypeClickListener]'s
 * last type.
 */
class CardTokenisationBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_card_tokenisation_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popUp = arguments?.getSerializable(ARG_POP_UP) as? PopUp
        view.findViewById<TextView>(R.id.card_tokenisation_sheet_title).text = popUp?.title
        view.findViewById<TextView>(R.id.card_tokenisation_sheet_message).text = popUp?.message
        view.findViewById<TextView>(R.id.card_tokenisation_sheet_close).apply {
            text = popUp?.negativeButton
            setOnClickListener(MultiTypeClickListener(this@CardTokenisationBottomSheetFragment, CLOSE_CLICK))
        }
    }

    companion object {
        private const val ARG_POP_UP = "pop_up"

        /** [MultiTypeClickListener]'s type for this sheet's close button (any type past the listed ones). */
        private const val CLOSE_CLICK = 11

        @JvmStatic
        fun newInstance(popUp: PopUp): CardTokenisationBottomSheetFragment =
            CardTokenisationBottomSheetFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_POP_UP, popUp) }
            }
    }
}
