package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/** Binding of payments_top_up_wallet, the page that adds money to a wallet. */
class TopUpWalletBinding private constructor(
    private val rootView: View,
    val topUpButton: ZButtonWithLoader
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The top-up button, under the name the wallet's loading observer reads. */
    val actionButton: ZButtonWithLoader
        get() = topUpButton

    /** The top-up button, under the name the wallet's other loading observer reads. */
    val payButton: ZButtonWithLoader
        get() = topUpButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TopUpWalletBinding =
            bind(inflater.inflate(R.layout.payments_top_up_wallet, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): TopUpWalletBinding = TopUpWalletBinding(
            view,
            view.findViewById(R.id.top_up_button)
        )
    }
}
