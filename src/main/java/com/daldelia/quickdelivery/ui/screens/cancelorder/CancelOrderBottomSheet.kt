/*
 * Cancel-order sheet. performBtnCancelOrderClick hands the sheet's order id to the view model. The
 * sheet observes the view model's single result LiveData to lock the button, show a refusal, or
 * hand the cancelled order id to the parent and close.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.ZomatoMultiHandler
import com.application.zomato.subscription.view.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.network.Resource

/**
 * Asks whether to cancel a quick-delivery order ("order_id" argument): the cancel button sends the
 * request and the sheet closes once the order is cancelled ("cancel_order_result" fragment result);
 * a refusal is shown in the sheet.
 */
class CancelOrderBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val ARG_ORDER_ID = "order_id"
        const val RESULT_KEY = "cancel_order_result"

        /**
         * A missing argument sends a null order id. A second tap while a request is running is
         * dropped by the view model.
         */
        @JvmStatic
        fun performBtnCancelOrderClick(sheet: CancelOrderBottomSheet) {
            sheet.viewModel.cancelOrder(sheet.arguments?.getString(ARG_ORDER_ID))
        }
    }

    /**
     * Built on first use and scoped to this sheet. The factory object must be a
     * ViewModelProvider.Factory, or the cast throws.
     */
    private val viewModel: CancelOrderViewModel by lazy {
        ViewModelProvider(this, ZomatoMultiHandler(0).get() as ViewModelProvider.Factory)[CancelOrderViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.quick_delivery_cancel_order_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelButton = view.findViewById<TextView>(R.id.cancel_order_button)
        val message = view.findViewById<TextView>(R.id.cancel_order_message)
        cancelButton.setOnClickListener(ActionClickListener(this, 8))
        view.findViewById<View>(R.id.cancel_order_close).setOnClickListener { dismiss() }
        // The button stays disabled only while a request is loading, so after a refusal the user
        // can try again.
        viewModel.cancelResultLiveData.observe(viewLifecycleOwner) { result ->
            cancelButton.isEnabled = result.status != Resource.Status.LOADING
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // Listeners set on the parent's fragment manager under RESULT_KEY receive the
                    // order id before the sheet closes.
                    parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(ARG_ORDER_ID to arguments?.getString(ARG_ORDER_ID)))
                    dismiss()
                }
                Resource.Status.ERROR -> {
                    message.text = result.message
                    message.visibility = View.VISIBLE
                }
                Resource.Status.LOADING -> Unit
            }
        }
    }
}
