/*
 * Builds the failed-payment sheet from its arguments. onCreate makes a RetryV2ViewModel from the
 * message and the options extras. onViewCreated finds the views, sets up the rows list, and links
 * the retry button and three observers to the view model. A retry tap becomes an event that starts
 * the options page for a result. onActivityResult passes an OK answer back to the view model,
 * whose result the sheet observes. Click-action events run through PaymentsClickActionHandler with
 * the host activity.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.TwoArgumentTaskRunnable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.dining.search.view.DiningSearchObserver
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

/**
 * The sheet shown when a payment failed: why it failed, and a retry that opens the payment options
 * page (v5 only when [PaymentConfig.useV5PaymentsPage] is true). The method picked there closes the
 * sheet's screen with RESULT_OK and the method.
 */
class RetryV2BottomSheetFragment : BottomSheetDialogFragment() {

    /** The share of the screen's height the sheet opens at. */
    val heightRatio: Double
        get() = arguments?.getDouble(ARG_HEIGHT_RATIO, DEFAULT_HEIGHT_RATIO) ?: DEFAULT_HEIGHT_RATIO

    /**
     * Set in onCreate; onViewCreated skips the rest of its setup when this is null.
     */
    var viewModel: RetryV2ViewModel? = null
        private set
    /**
     * Found in onViewCreated and set back to null in onDestroyView, so these are only non-null
     * while the sheet's view exists.
     */
    var loaderView: View? = null
        private set
    var noContentView: PaymentsNoContentView? = null
        private set
    var bottomContainerView: View? = null
        private set
    var retryPaymentBtn: View? = null
        private set
    /** The bottom container's checkbox row and checkout button. */
    var checkboxSnippet: RetrySheetCheckboxSnippet? = null
    var cartButton: GenericCartButton? = null

    /** The sheet's rows. */
    var adapter: UniversalAdapter? = null

    /** Told of the bottom container's checkout tap and the checkbox state at that moment. */
    var bottomFragmentListener: BottomFragmentListener? = null

    /** What the screen holding the sheet does on its checkout button. */
    interface BottomFragmentListener {
        fun checkoutClicked(checkoutButton: ButtonData?)
        fun checkBoxClicked(isChecked: Boolean?)
    }

    /**
     * ViewModelProvider keeps one RetryV2ViewModel per fragment across configuration changes, and
     * the factory runs only when none exists yet, so the arguments are read once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            // A missing message or extras stays null here. The message falls back to a string
            // resource when shown, and the extras to an empty Bundle on retry.
            RetryV2ViewModel(args?.getString(ARG_MESSAGE), args?.getBundle(ARG_OPTIONS_EXTRAS))
        })[RetryV2ViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_retry_v2_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet opens at its share of the screen's height.
        TwoArgumentTaskRunnable(8, this, heightRatio).run()
        loaderView = view.findViewById(R.id.retry_v2_loader)
        noContentView = view.findViewById(R.id.retry_v2_no_content)
        bottomContainerView = view.findViewById(R.id.retry_v2_bottom_container)
        retryPaymentBtn = view.findViewById(R.id.retry_v2_retry_button)
        // The renderers are built with an empty extra list and cast without a check to fit
        // UniversalAdapter's constructor; the adapter starts with no data.
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        view.findViewById<RecyclerView>(R.id.retry_v2_rv).apply {
            layoutManager = LinearLayoutManager(view.context)
            // The this@ label is needed: inside apply, a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@RetryV2BottomSheetFragment.adapter
        }
        val vm = viewModel ?: return
        // A null message shows the generic payments error string instead.
        view.findViewById<TextView>(R.id.retry_v2_message).text = vm.message ?: getString(R.string.payments_error_message)
        // The tap only asks the view model; the page itself is started by the openPaymentOptions
        // observer below.
        retryPaymentBtn?.setOnClickListener { vm.onRetryClicked() }
        // LiveData gives a new observer its last value, so the event wrapper's
        // getContentIfNotHandled decides whether a replayed event opens the page again; null ends
        // the handler.
        vm.openPaymentOptions.observe(viewLifecycleOwner) { event ->
            val extras = event.getContentIfNotHandled() ?: return@observe
            // Only a stored Boolean TRUE picks v5; false or null opens PaymentOptionsActivity.
            val page = if (java.lang.Boolean.TRUE == PaymentConfig.useV5PaymentsPage) PaymentsOptionsActivityV5::class.java
            else PaymentOptionsActivity::class.java
            // Started from the fragment, so the answer arrives in this fragment's onActivityResult
            // under REQUEST_PAYMENT_OPTIONS.
            startActivityForResult(Intent(requireContext(), page).putExtras(extras), REQUEST_PAYMENT_OPTIONS)
        }
        vm.result.observe(viewLifecycleOwner, DiningSearchObserver(this, 7))
        // Actions posted through handleClickAction, such as a checkbox row's click action, run
        // here with the host activity.
        vm.clickAction.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { PaymentsClickActionHandler.handleClickAction(it, activity) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled answer or one with no data is ignored, leaving the view model's result
        // unchanged; other request codes only reach super.
        if (requestCode == REQUEST_PAYMENT_OPTIONS && resultCode == Activity.RESULT_OK && data != null) {
            viewModel?.onPaymentResult(data)
        }
    }

    /**
     * Drops the views found in onViewCreated, so the fragment, which outlives its view, holds none
     * of them after the view is destroyed.
     */
    override fun onDestroyView() {
        loaderView = null
        noContentView = null
        bottomContainerView = null
        retryPaymentBtn = null
        super.onDestroyView()
    }

    companion object {
        /**
         * This is the only request code this fragment checks.
         */
        const val REQUEST_PAYMENT_OPTIONS = 9901
        private const val ARG_MESSAGE = "message"
        private const val ARG_OPTIONS_EXTRAS = "payment_options_extras"
        private const val ARG_HEIGHT_RATIO = "height_ratio"
        /**
         * Used when no height ratio argument is set. newInstance never sets one, so heightRatio is
         * 0.5 for the sheets it makes.
         */
        private const val DEFAULT_HEIGHT_RATIO = 0.5

        /** The sheet of a payment that failed with [message]; retrying opens the options page with [optionsExtras]. */
        @JvmStatic
        fun newInstance(message: String?, optionsExtras: Bundle?): RetryV2BottomSheetFragment =
            RetryV2BottomSheetFragment().apply {
                // Stored as fragment arguments, which the system restores when it recreates the
                // fragment; a null extras Bundle is stored as null.
                arguments = Bundle().apply {
                    putString(ARG_MESSAGE, message)
                    putBundle(ARG_OPTIONS_EXTRAS, optionsExtras)
                }
            }
    }
}
