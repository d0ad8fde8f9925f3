/*
 * Reads a CartInitModel from its arguments on each access. On attach it builds a payments client
 * from the model's country id and service type, then a CartFragmentViewModel in FOREGROUND mode
 * through its factory. Without an init model no view model is made, so viewModel stays null and
 * the methods that use it do nothing. initPaymentClient builds a new client the same way and hands
 * it to the view model. Snippet dialog actions close the dialog, then go to the view model.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.CartInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogInteraction
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.library.paymentskit.BusinessPaymentsClient
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The cart as a full page (CartActivity): the cart of the restaurant it is opened with
 * ("init_model" of its arguments), its floating view and its payments client.
 */
class CartFullPageFragment : Fragment(), GenericSnippetDialogInteraction {

    companion object {
        /**
         * The only shown way to set "init_model": a fragment created without it has a null
         * initModel and never gets a view model.
         */
        fun newInstance(initModel: CartInitModel): CartFullPageFragment =
            CartFullPageFragment().apply {
                arguments = Bundle().apply { putSerializable("init_model", initModel) }
            }
    }

    var viewModel: CartFragmentViewModel? = null
        private set
    lateinit var cartFloatingViewContainer: FrameLayout
    var genericSnippetDialog: GenericSnippetDialogFragment? = null

    /**
     * A missing key, or a value that is not a CartInitModel, yields null through as?.
     */
    private val initModel: CartInitModel?
        get() = arguments?.getSerializable("init_model") as? CartInitModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the view model exists before the view is built.
        initModel?.let { model ->
            val client = BusinessPaymentsClient(model.countryId.toString(), model.serviceType)
            // The factory is used only when this fragment's store has no CartFragmentViewModel
            // yet; later calls return the stored one with its first client.
            viewModel = ViewModelProvider(this, CartFragmentViewModel.Factory(CartMode.FOREGROUND, client, model))
                .get(CartFragmentViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cart_full_page, container, false)
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)
        return view
    }

    /**
     * The JVM name keeps this function from clashing with the getter generated for the viewModel
     * property; Kotlin callers still write getViewModel().
     */
    @JvmName("viewModelOf")
    fun getViewModel(): CartFragmentViewModel? = viewModel

    /** The overlay (loader, error) over the page. */
    fun getOverlayView(): View? = view?.findViewById(R.id.cart_page_overlay)

    /** Builds the payments client again (after the payment country or service changed). */
    fun initPaymentClient() {
        // Without an init model the current client stays.
        val model = initModel ?: return
        // If no view model exists, the new client is dropped.
        viewModel?.updatePaymentsClient(BusinessPaymentsClient(model.countryId.toString(), model.serviceType))
    }

    /** The container shows only while there is a floating view to show. */
    fun setupFloatingView(container: FrameLayout, data: TabFloatingViewData?) {
        // For example, a null data or a data whose floatingViewData is null hides the container
        // with GONE, so it takes no space.
        container.visibility = if (data?.floatingViewData != null) View.VISIBLE else View.GONE
    }

    override fun onDialogActionClicked(data: ActionItemData?) {
        // The dialog is closed before its action is handed on, whatever that action does.
        genericSnippetDialog?.dismiss()
        viewModel?.handleSnippetAction(data, null)
    }

    /**
     * The dialog's height is left as the dialog sets it.
     */
    override fun fixDialogHeight(view: View) {}
}
