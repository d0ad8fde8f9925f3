package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.snippets.GenericCartButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.lang.ref.WeakReference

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

    val tvFailTitle: TextView
        get() = pgFailure.findViewById(R.id.pg_failure_title)

    val tvFailSubtitle: TextView
        get() = pgFailure.findViewById(R.id.pg_failure_subtitle)

    val btnRetry: Button
        get() = pgFailure.findViewById(R.id.pg_failure_retry)

    val btnChange: Button
        get() = pgFailure.findViewById(R.id.pg_failure_change)

    /** Retries the failed payment of [data]. */
    fun onRetryClicked(data: DineCartPaymentFailureUIData) {
        data.retryPaymentLambda?.invoke()
    }

    /** Goes to another payment method after the failure [data]. */
    fun onChangePaymentClicked(data: DineCartPaymentFailureUIData) {
        data.changePaymentMethodLambda?.invoke()
    }

    /** Shows [data] as an alert over the sheet. */
    fun handleAlertAction(data: AlertActionData?) {
        val activity = takeIf { it.isAdded }?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (data == null) return
        AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.postivedialogActionItem?.text ?: activity.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** The sheet's list (its adapter is [adapterLazy]), overlay, cart button and the banner over the button. */
    val adapterLazy: Lazy<UniversalAdapter> = lazyOf(adapter)
    var isBottomButtonAnimated = false
    var isRvAnimated = false
    val rv: RecyclerView
        get() = requireView().findViewById(R.id.recycler_view)
    val overlay: NitroOverlay<NitroOverlayData>
        get() = requireView().findViewById(R.id.overlay)
    val bottomContainer: View
        get() = requireView().findViewById(R.id.bottom_container)
    val cartButtonContainer: View
        get() = requireView().findViewById(R.id.cart_button_container)
    val bottomButton: GenericCartButton
        get() = requireView().findViewById(R.id.bottom_button)
    val cartButtonBannerContainer: View
        get() = requireView().findViewById(R.id.cart_button_banner_container)
    val bannerImage: ImageView
        get() = requireView().findViewById(R.id.banner_image)
    val bannerTitle: TextView
        get() = requireView().findViewById(R.id.banner_title)
    val bannerSubtitle: TextView
        get() = requireView().findViewById(R.id.banner_subtitle)

    /** The strip shown while the sub-order's payment is processing, with its text. */
    val processingPaymentContainer: View
        get() = requireView().findViewById(R.id.processing_payment_container)
    val processingPaymentText: TextView
        get() = requireView().findViewById(R.id.processing_payment_text)

    companion object {
        /** Shows the sub-order cart's error [data] as an alert over [fragment]. */
        @JvmStatic
        fun showErrorDialog(fragment: DineSuborderCartFragment, data: DineSuborderCartErrorDialogData) =
            fragment.handleAlertAction(data.alertData)
    }
}
