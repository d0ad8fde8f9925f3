package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.paymentkit.promoforward.models.PromoForwardBottomSheetData

/**
 * The sheet of the promos a payment method can take: its title, its own content (of the
 * subclass) and a footer. [bottomSheetData] (the launch argument) sets how tall the sheet opens.
 */
abstract class PromoForwardBaseFragment : BottomSheetDialogFragment() {

    val bottomSheetData: PromoForwardBottomSheetData?
        get() = arguments?.getSerializable(ARG_BOTTOM_SHEET_DATA) as? PromoForwardBottomSheetData

    lateinit var title: TextView
        private set
    var footerView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_promo_forward_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.promo_forward_title)
        footerView = view.findViewById(R.id.promo_forward_footer)
    }

    override fun onDestroyView() {
        footerView = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_BOTTOM_SHEET_DATA = "bottom_sheet_data"
    }
}
