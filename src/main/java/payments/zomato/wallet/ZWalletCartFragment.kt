package payments.zomato.wallet

import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * The Zomato wallet section of a cart: a loader while it loads, the wallet's title and balance
 * line, or the error (a failed payment's title and message, or the server's message).
 */
class ZWalletCartFragment : Fragment() {

    var walletViewModel: ZWalletCartViewModel? = null
        private set

    /** Runs the section's delayed refreshes; made on first use. */
    var handler: Handler? = null

    var loaderContainer: View? = null
        private set
    var errorContainer: View? = null
        private set
    var walletContainer: View? = null
        private set
    /** The cart's pay button and the bar holding it. */
    var cartButton: GenericCartButton? = null
    var cartButtonLayout: View? = null
    /** The section's header: its close button, title and first button. */
    var closeButton: View? = null
    var titleView: ZTextView? = null
    var button: ZButton? = null
    /** The header's button, which shows a loader while its action runs. */
    val actionButton: ZButton?
        get() = button
    /** Where the no-CVV step of a saved card shows. */
    var noCvvContainer: FrameLayout? = null
    private var errorTitle: TextView? = null
    private var errorMessage: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletViewModel = ViewModelProvider(this)[ZWalletCartViewModel::class.java].apply {
            setPostbackParams(arguments?.getString(ARG_POSTBACK_PARAMS))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_zwallet_cart_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaderContainer = view.findViewById(R.id.zwallet_loader)
        errorContainer = view.findViewById(R.id.zwallet_error)
        walletContainer = view.findViewById(R.id.zwallet_container)
        errorTitle = view.findViewById(R.id.zwallet_error_title)
        errorMessage = view.findViewById(R.id.zwallet_error_message)
        cartButtonLayout = view.findViewById(R.id.zwallet_cart_button_layout)
        cartButton = view.findViewById(R.id.zwallet_cart_button)
        noCvvContainer = view.findViewById(R.id.zwallet_no_cvv_container)
        nitroOverlay = view.findViewById(R.id.zwallet_nitro_overlay)
        val vm = walletViewModel ?: return
        vm.loadingLD.observe(viewLifecycleOwner) { loaderContainer?.visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.errorLD.observe(viewLifecycleOwner) { message ->
            if (message != null) showError(null, message)
        }
        vm.walletLD.observe(viewLifecycleOwner) { wallet ->
            errorContainer?.visibility = View.GONE
            walletContainer?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.zwallet_title).text = wallet.title
            view.findViewById<TextView>(R.id.zwallet_subtitle).text = wallet.subtitle
        }
        if (savedInstanceState == null || vm.walletLD.value == null) vm.refreshWallet(true)
    }

    /** The wallet section loads again, behind its loader. */
    fun refreshCart() {
        walletViewModel?.refreshWallet(true)
    }

    private fun showError(title: String?, message: String?) {
        loaderContainer?.visibility = View.GONE
        walletContainer?.visibility = View.GONE
        errorContainer?.visibility = View.VISIBLE
        errorTitle?.text = title
        errorTitle?.visibility = if (title == null) View.GONE else View.VISIBLE
        errorMessage?.text = message
    }

    override fun onDestroyView() {
        loaderContainer = null
        errorContainer = null
        walletContainer = null
        errorTitle = null
        errorMessage = null
        cartButtonLayout = null
        cartButton = null
        nitroOverlay = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_POSTBACK_PARAMS = "postback_params"
        private const val ARG_PAYMENT_SOURCE = "payment_source"

        @JvmStatic
        fun newInstance(postbackParams: String?): ZWalletCartFragment = ZWalletCartFragment().apply {
            arguments = Bundle().apply { putString(ARG_POSTBACK_PARAMS, postbackParams) }
        }

        /** Shows [failure] on [fragment]'s wallet section; no failure leaves it as it is. */
        @JvmStatic
        fun handlePaymentFailure(fragment: ZWalletCartFragment, failure: PaymentFailureData?) {
            failure ?: return
            if (!fragment.isAdded) return
            fragment.showError(failure.title, failure.message)
        }
    }

    /** The payment flow that opened this wallet section (its "payment_source" argument). */
    val paymentSource: String?
        get() = arguments?.getString(ARG_PAYMENT_SOURCE)

    /** The overlay of the section's loading and error states. */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
        private set

    /** The section's content under the overlay. */
    val contentContainer: View?
        get() = walletContainer

    /** The adapter of the section's list, while one is shown. */
    var adapter: UniversalAdapter? = null

    /** The page's usual bottom bar, which the snackbar takes the place of. */
    val defaultView: View?
        get() = cartButtonLayout

    val snackbarView: SnackbarSnippetType3?
        get() = view?.findViewById(R.id.zwallet_snackbar)
}
