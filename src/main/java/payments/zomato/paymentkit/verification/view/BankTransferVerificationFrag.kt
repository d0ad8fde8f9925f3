package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.dining.search.view.DiningSearchObserver
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener
import payments.zomato.paymentkit.verification.viewmodel.BankTransferVerificationViewModel

/**
 * The account a bank transfer goes to (its number can be copied, through [ClickDispatcher]'s default case), the time left, and the button
 * the payer taps once the money is sent ([Listener.onActionClicked]). The view model is the host
 * activity's.
 */
class BankTransferVerificationFrag : Fragment() {

    /** The host, told when the payer says the transfer is made. */
    interface Listener {
        fun onActionClicked()
    }

    lateinit var fragmentView: View
        private set
    lateinit var expiryTV: TextView
        private set
    val viewModel: BankTransferVerificationViewModel
        get() = (requireActivity() as BankTransferVerificationActivity).viewModel
    val listener: Listener
        get() = requireActivity() as Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_bank_transfer_verification_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentView = view
        expiryTV = view.findViewById(R.id.bank_transfer_expiry)
        val vm = viewModel
        view.findViewById<TextView>(R.id.bank_transfer_account_number).text = vm.accountDetails.accountNumber
        view.findViewById<TextView>(R.id.bank_transfer_ifsc).text = vm.accountDetails.ifsc
        view.findViewById<View>(R.id.bank_transfer_copy).setOnClickListener(ClickDispatcher(this, 22))
        view.findViewById<View>(R.id.bank_transfer_done).setOnClickListener(MultiTypeClickListener(this, 15))
        vm.expiryText.observe(viewLifecycleOwner, DiningSearchObserver(this, 9))
    }
}
