package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.lang.ref.WeakReference
import android.widget.TextView

/**
 * The sheet with a dine-in table's sub-order cart: its rows, the place-order button with the countdown
 * that runs before an order goes, and the payment failure strip. [interactionListener] (the menu page)
 * hears when the cart changes and when the sub-order is placed.
 */
class DineSuborderCartFragment : BottomSheetDialogFragment() {

    interface InteractionListener {
        fun onSuborderCartChanged()
        fun onSuborderPlaced()
    }

    var interactionListener: InteractionListener? = null

    /** The number the diner is asked to verify before paying, when the cart asks for one. */
    var phoneNumberData: String? = null

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    lateinit var pgFailure: View
    lateinit var actionProgressHelper: DineActionAnimationHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_suborder_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DineSuborderCartFragment.adapter
        }
        pgFailure = view.findViewById(R.id.pg_failure)
        actionProgressHelper = DineActionAnimationHelper(
            WeakReference(view.findViewById(R.id.progress_title)),
            WeakReference(view.findViewById(R.id.progress_bar)),
            WeakReference(view.findViewById(R.id.progress_action_button)),
            WeakReference(view.findViewById(R.id.place_order_button)),
            WeakReference(view.findViewById(R.id.progress_container))
        )
    }

    /** The strip shown while the sub-order's payment is processing, with its text. */
    val processingPaymentContainer: View
        get() = requireView().findViewById(R.id.processing_payment_container)
    val processingPaymentText: TextView
        get() = requireView().findViewById(R.id.processing_payment_text)
}
