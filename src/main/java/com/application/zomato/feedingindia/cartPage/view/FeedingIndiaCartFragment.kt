/*
 * Draws the donation cart and connects it to FeedingIndiaCartViewModel. onViewCreated gets the
 * view model, finds the views, sets up the grid of amount buttons and the citizenship checkbox,
 * then observes the cart, its rows and the controller's button, processing, message and
 * payment-status streams. Taps reach the view model through the amount renderer, the checkbox
 * listener and CartButtonListener. A "success" payment status hides the cart button, shows the
 * thank-you text and resolves the success action. The cart is loaded only when the view model does
 * not yet hold one.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentController
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartViewModel
import com.application.zomato.feedingindia.cartPage.repo.FeedingIndiaCartRepository
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.filters.interfaces.CheckBoxChangeListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The Feeding India donation cart: pick an amount, confirm citizenship, donate through the cart
 * button ([CartButtonListener] hands its taps to [cartPaymentController]); a paid donation shows the
 * thank-you line and runs the server's success action.
 */
class FeedingIndiaCartFragment : BaseBottomSheetProviderFragment() {

    companion object {}

    lateinit var viewModel: FeedingIndiaCartViewModel
    /**
     * Null until onViewCreated sets viewModel, so a caller that runs earlier gets no controller
     * instead of an exception.
     */
    val cartPaymentController: CartPaymentController? get() = if (::viewModel.isInitialized) viewModel.cartPaymentController else null

    /**
     * The renderer lambda reads viewModel only when a button is tapped, which happens after
     * onViewCreated. The cast adapts the list to the adapter's renderer type.
     */
    @Suppress("UNCHECKED_CAST")
    val cartAdapter = UniversalAdapter(
        arrayListOf<Any>(ZButtonItemVR { viewModel.onAmountAction(it) })
            as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    )

    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var citizenShipCheckBox: CitizenShipCheckboxView? = null
    var cartButton: GenericCartButton? = null
    var cartButtonError: ZTextView? = null
    var processingPayment: ProgressBar? = null
    var thankYouText: ZTextView? = null
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var cartButtonContainer: View
    lateinit var pgFailure: View
    var isPaymentSuccessful = false
    /** Runs the page's delayed steps; made on first use. */
    var handler: android.os.Handler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feeding_india_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment. A new repository is created on each call, but after recreation
        // the existing view model is reused and keeps its first repository.
        viewModel = ViewModelProvider(this, FeedingIndiaCartViewModel.Factory(FeedingIndiaCartRepository()))
            .get(FeedingIndiaCartViewModel::class.java)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        // Created in code and added to the citizenship_checkbox frame. Each change goes to the
        // view model, which redraws the amount rows and the cart button.
        citizenShipCheckBox = CitizenShipCheckboxView(
            requireContext(),
            checkListener = object : CheckBoxChangeListener<CitizenShipCheckbox> {
                override fun onCheckBoxChanged(isChecked: Boolean, data: CitizenShipCheckbox) = viewModel.onCitizenShipChanged(isChecked)
            }
        ).also { view.findViewById<FrameLayout>(R.id.citizenship_checkbox).addView(it) }
        cartButton = view.findViewById(R.id.cart_button)
        cartButtonError = view.findViewById(R.id.cart_button_error)
        processingPayment = view.findViewById(R.id.processing_payment)
        thankYouText = view.findViewById(R.id.thank_you_text)
        overlay = view.findViewById(R.id.overlay)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        pgFailure = view.findViewById(R.id.pg_failure)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Grid layout whose spans come from CartItemProvider for this fragment.
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(context, itemProvider = CartItemProvider(this))
        recyclerView.adapter = cartAdapter
        // Row spacing comes from FeedingIndiaSpacingConfiguration, built over the same adapter.
        recyclerView.addItemDecoration(SpacingConfigItemDecoration(FeedingIndiaSpacingConfiguration(cartAdapter)))
        cartButton?.setCartButtonListener(CartButtonListener(this))

        val controller = viewModel.cartPaymentController
        // Tapping the overlay, for example in the no-content state after a failed load, loads the
        // cart again.
        overlay.setOverlayClickInterface { viewModel.loadCart() }
        viewModel.overlayLD.observe(viewLifecycleOwner) { overlay?.setItem(it) }
        viewModel.cartLD.observe(viewLifecycleOwner) { cart ->
            AtomicViewUtils.setTextData(title, cart.title)
            AtomicViewUtils.setTextData(subtitle, cart.subtitle)
            citizenShipCheckBox?.setData(cart.citizenShipCheckbox)
        }
        viewModel.itemsLD.observe(viewLifecycleOwner) { cartAdapter.setItems(it) }
        controller.cartButtonDataLD.observe(viewLifecycleOwner, CartLiveDataObserver(0, this, controller))
        controller.donateNowButtonDisabledStateLd.observe(viewLifecycleOwner, CartUiObserver(0, this, controller))
        // The progress bar follows processingLD, which is true from a checkout until the order
        // fails or the status polling ends.
        controller.processingLD.observe(viewLifecycleOwner) { processingPayment?.visibility = if (it) View.VISIBLE else View.GONE }
        // Each message is shown only once, so a recreated view does not toast it again. An empty
        // message, meaning no server or error text, shows nothing.
        controller.messageLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // Only a "success" status changes the page. Pending and failed responses leave it as it
        // is; a failure's message arrives through messageLD.
        controller.paymentStatusLD.observe(viewLifecycleOwner) { status ->
            if (status.status == "success") {
                thankYouText?.text = status.message
                thankYouText?.visibility = View.VISIBLE
                cartButton?.visibility = View.GONE
                // The success action is resolved against this page's activity and fragment.
                status.successAction?.let { ActionClickHelper.resolveActionItem(it, activity, fragment = this) }
            }
        }
        // Skipped when the view model already holds a cart, for example after a rotation, so the
        // loaded cart and the picked amount are kept.
        if (viewModel.cartLD.value == null) viewModel.loadCart()
    }

    /** Draws the cart button from [data], greyed while [disabled], with [error] under it. */
    fun updateCartButton(data: GenericCartButton.GenericCartButtonData?, disabled: Boolean, error: String) {
        // The copy replaces the data's own isDisabled with the given flag. Null data is passed on
        // as null.
        cartButton?.setCartButtonData(data?.copy(isDisabled = disabled))
        cartButtonError?.text = error
        // The error line is visible only while the button is disabled and there is text to show.
        cartButtonError?.visibility = if (disabled && error.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun getAdapter(): UniversalAdapter = cartAdapter

    /** Same as [cartPaymentController]. */
    val paymentController: CartPaymentController?
        get() = cartPaymentController

    /** A finished no-CVV payment: the donation's payment status is checked again. */
    val noCvvCallback: () -> Unit = { cartPaymentController?.checkPaymentStatus() }

    /**
     * The same adapter as getAdapter, exposed to Java through a getter named adapter.
     */
    val adapter: UniversalAdapter
        @JvmName("adapter") get() = cartAdapter

    /** The panel shown while a payment's status is checked again, and its line. */
    val refreshProgressContainer: View
        get() = requireView().findViewById(R.id.refresh_progress_container)

    /**
     * Looked up on each access through requireView, so it throws when the fragment has no view.
     */
    val processingPaymentText: ZTextView
        get() = requireView().findViewById(R.id.processing_payment_text)
}

/**
 * Reads the lateinit property, so it throws if called before onViewCreated. cartPaymentController
 * is the path that checks for this.
 */
fun FeedingIndiaCartFragment.getViewModel(): FeedingIndiaCartViewModel = viewModel
