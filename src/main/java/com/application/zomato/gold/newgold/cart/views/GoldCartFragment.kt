/*
 * Shows the membership cart in a bottom sheet and drives GoldCartViewModel from it. The view model
 * is built by a factory holding the fragment's arguments and is kept across view recreation.
 * onViewCreated finds the views, wires the two buttons, then observes the view model's status,
 * cart, error, order and payment LiveData, and loads the cart only if none is held yet. Placing an
 * order swaps in a payment status observer for that order id. A success event hides the cart and
 * shows the thank-you views, whose done button runs the success action and asks the host activity
 * to close.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.domain.GoldCartViewModel
import com.application.zomato.gold.newgold.cart.models.GoldBillItem
import com.application.zomato.gold.newgold.cart.models.GoldCartResponse
import com.application.zomato.gold.newgold.cart.models.GoldThankYouModel
import com.application.zomato.gold.newgold.cart.repo.GoldCartRepository
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.application.zomato.databinding.FragmentGoldCartBinding

/**
 * The membership cart sheet: the plan's bill and a pay button. Paying places the order and waits
 * for its payment; a paid order shows the thank-you content, whose button runs the success action
 * and closes the host ([CartHost]).
 */
class GoldCartFragment : BaseBottomSheetProviderFragment() {

    /** The screen hosting the sheet. */
    interface CartHost {
        fun hideKeyboard(container: View?)
        fun closeActivity()
    }

    /**
     * Static entry point for showing an error line on a given sheet, usable from Java.
     */
    companion object Launcher {
        @JvmStatic
        fun showError(fragment: GoldCartFragment, message: String) = fragment.showError(message)
    }

    /**
     * Set in onCreate, before any view callback reads it.
     */
    lateinit var viewModel: GoldCartViewModel
        private set

    /**
     * These views are found in onViewCreated and stay null until then.
     */
    var cartContent: View? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var billContainer: LinearLayout? = null
    var totalTitle: ZTextView? = null
    var totalValue: ZTextView? = null
    var errorText: ZTextView? = null
    var progress: ProgressBar? = null
    var checkoutButton: ZButton? = null
    var thankYouContent: View? = null
    var thankYouTitle: ZTextView? = null
    var thankYouSubtitle: ZTextView? = null
    var doneButton: ZButton? = null

    /**
     * Kept from the last success event for the done button; while null the button only closes the
     * host.
     */
    private var successAction: ActionItemData? = null

    override fun isFullScreenPage(): Boolean = false

    /**
     * The see-through host page only shows this sheet, so it closes with it (not when it is only being recreated:
     * turned, or closed by the system with its state saved to be made again).
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.takeUnless { it.isFinishing || it.isChangingConfigurations || isStateSaved }?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so after the view is rebuilt the same view model comes back
        // with its cart, order and polling; the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, GoldCartViewModel.Factory(GoldCartRepository(), arguments))
            .get(GoldCartViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gold_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartContent = view.findViewById(R.id.cart_content)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        billContainer = view.findViewById(R.id.bill_container)
        totalTitle = view.findViewById(R.id.total_title)
        totalValue = view.findViewById(R.id.total_value)
        errorText = view.findViewById(R.id.error_text)
        progress = view.findViewById(R.id.progress)
        checkoutButton = view.findViewById(R.id.checkout_button)
        thankYouContent = view.findViewById(R.id.thank_you_content)
        thankYouTitle = view.findViewById(R.id.thank_you_title)
        thankYouSubtitle = view.findViewById(R.id.thank_you_subtitle)
        doneButton = view.findViewById(R.id.done_button)

        checkoutButton?.setOnClickListener {
            // Clears the last error before any new attempt.
            errorText?.visibility = View.GONE
            val data = viewModel.cartLD.value?.checkoutButton
            // handleClickAction gives null when the button has no click action or nothing handled
            // it, and only then does the button act itself: with no cart yet (the Retry state
            // after a failed load) it reloads the cart, otherwise it places the order.
            data?.clickAction?.let { handleClickAction(it) } ?: run {
                if (viewModel.cartLD.value == null) viewModel.loadCart(GoldCartViewModel.STATUS_LOADING) else viewModel.proceedToCheckout()
            }
        }
        doneButton?.setOnClickListener {
            // The success action runs before the host is asked to close; a host that is not a
            // CartHost stays open.
            successAction?.let { handleClickAction(it) }
            (activity as? CartHost)?.closeActivity()
        }

        viewModel.statusLD.observe(viewLifecycleOwner, ObserverForwarder({ status ->
            val busy = status == GoldCartViewModel.STATUS_LOADING || status == GoldCartViewModel.STATUS_CHECKOUT
            progress?.visibility = if (busy) View.VISIBLE else View.GONE
            checkoutButton?.isEnabled = !busy
            // 400 comes once the status was still pending after the last poll, so the user sees a
            // pending note instead of the thank-you page.
            if (status == GoldCartViewModel.STATUS_PAYMENT_PENDING) showError(getString(R.string.gold_cart_payment_pending))
        }, 0))
        // Every new cart redraws the title, the bill and the pay button.
        viewModel.cartLD.observe(viewLifecycleOwner, ObserverForwarder({ setCart(it as GoldCartResponse) }, 0))
        viewModel.errorLD.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { showError(it) } }
        // A refused order's failure action runs through the same handler as the buttons' click
        // actions.
        viewModel.failureActionLD.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { handleClickAction(it) } }
        viewModel.placeOrderLD.observe(viewLifecycleOwner) { placed ->
            if (placed.status != Resource.Status.SUCCESS) return@observe
            // Only an order placed with an id gets a status observer.
            val orderId = placed.data?.placeOrderData?.orderId ?: return@observe
            // All earlier observers of paymentStatusLD under this view are removed first, so a
            // second order replaces the first order's observer instead of adding a second one.
            viewModel.paymentStatusLD.removeObservers(viewLifecycleOwner)
            viewModel.paymentStatusLD.observe(viewLifecycleOwner, PaymentStatusObserver(0, this, orderId))
        }
        viewModel.paymentEvents.failureLD.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { showError(it) } }
        viewModel.paymentEvents.successLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showThankYou(it.first, it.second) }
        }
        // Set again on each view creation; the weak reference lets a destroyed view's context be
        // collected.
        viewModel.paymentEvents.contextRef = java.lang.ref.WeakReference(requireContext())
        // Empty messages are dropped instead of being shown as a blank toast.
        viewModel.paymentEvents.messageLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.isNotEmpty() }?.let { android.widget.Toast.makeText(requireContext(), it, android.widget.Toast.LENGTH_SHORT).show() }
        }
        // The pair holds the request code first and the intent second; the result comes back to
        // this fragment.
        viewModel.paymentEvents.startActivityLD.observe(viewLifecycleOwner) { event ->
            @Suppress("DEPRECATION")
            event.getContentIfNotHandled()?.let { startActivityForResult(it.second, it.first) }
        }
        // Skipped when the view model already holds a cart, e.g. after the view is rebuilt on
        // rotation.
        if (viewModel.cartLD.value == null) viewModel.loadCart(GoldCartViewModel.STATUS_LOADING)
    }

    /** Runs [action]; null when nothing handled it. */
    fun handleClickAction(action: ActionItemData): Unit? =
        if (ActionClickHelper.resolveActionItem(action, activity, fragment = this)) Unit else null

    /**
     * Used for load, order and payment failures alike.
     */
    fun showError(message: String) {
        progress?.visibility = View.GONE
        // An empty message falls back to the generic error text.
        errorText?.text = message.ifEmpty { getString(R.string.gold_cart_generic_error) }
        errorText?.visibility = View.VISIBLE
        // With no cart yet the pay button becomes Retry, and its click handler then reloads the
        // cart.
        if (viewModel.cartLD.value == null) checkoutButton?.setButtonData(ButtonData().apply { text = getString(R.string.retry) })
        // Re-enabled either way so the user can try again after a failure.
        checkoutButton?.isEnabled = true
    }

    private fun setCart(cart: GoldCartResponse) {
        AtomicViewUtils.setTextData(title, cart.title)
        AtomicViewUtils.setTextData(subtitle, cart.subtitle)
        // Old rows go first so a reloaded cart does not stack its bill under the previous one.
        billContainer?.removeAllViews()
        cart.billItems.orEmpty().forEach { billContainer?.addView(billRow(it)) }
        AtomicViewUtils.setTextData(totalTitle, cart.total?.title)
        AtomicViewUtils.setTextData(totalValue, cart.total?.value)
        // Without a server button the pay button gets a local label and no click action, so a tap
        // places the order itself.
        checkoutButton?.setButtonData(cart.checkoutButton ?: ButtonData().apply { text = getString(R.string.gold_cart_pay) })
    }

    private fun billRow(item: GoldBillItem): View {
        // Inflated with the container as parent for its layout params but not attached; addView
        // attaches it.
        val row = LayoutInflater.from(requireContext()).inflate(R.layout.item_gold_cart_bill, billContainer, false)
        AtomicViewUtils.setTextData(row.findViewById(R.id.bill_title), item.title)
        AtomicViewUtils.setTextData(row.findViewById(R.id.bill_value), item.value)
        return row
    }

    private fun showThankYou(model: GoldThankYouModel?, action: ActionItemData?) {
        successAction = action
        // Hidden here because a payment success does not post a new status, so the progress shown
        // during checkout would otherwise stay visible.
        progress?.visibility = View.GONE
        cartContent?.visibility = View.GONE
        thankYouContent?.visibility = View.VISIBLE
        AtomicViewUtils.setTextData(thankYouTitle, model?.title)
        AtomicViewUtils.setTextData(thankYouSubtitle, model?.subtitle)
    }

    /** The sheet's views, bound on the view shown now; null before the view exists. */
    val binding: FragmentGoldCartBinding? get() = view?.let { FragmentGoldCartBinding.bind(it) }
}
