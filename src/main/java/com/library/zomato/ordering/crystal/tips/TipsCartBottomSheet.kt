package com.library.zomato.ordering.crystal.tips

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.anim.DineActionProgressView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The sheet that tips the rider of an order ([TipsCartModel] from the host's [DataProvider]): the
 * tip snippets, a cart button that pays the tip, a payment failure view (retry or change the
 * payment method), a processing-payment line and the no-cvv flow's container. The host is told when
 * the tip is paid ([TipsCartListener]).
 */
class TipsCartBottomSheet : BottomSheetDialogFragment() {

    /** The host told when the tip is paid and of the action the payment answered with. */
    interface TipsCartListener {
        fun onPaymentCompleted()
        fun onSuccessAction(actionItemData: ActionItemData)
    }

    /** The host that says what the sheet tips for. */
    interface DataProvider {
        fun getTipsCartModel(): TipsCartModel?
    }

    interface TipsPaymentListener {
        fun retryPayment()
    }

    var listener: TipsCartListener? = null
    var dataProvider: DataProvider? = null
    var tipsCartListener: GenericCartButton.GenericCartButtonListener? = null
    var tipsPaymentListener: TipsPaymentListener? = null
    var tipsCartViewModel: TipsCartViewModel? = null

    @get:JvmName("adapter")
    lateinit var adapter: UniversalAdapter
        private set
    lateinit var title: ZTextView
    lateinit var bottomSeparator: View
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var cartButtonContainer: View
    lateinit var genericCartButton: GenericCartButton
    lateinit var footerContainer: View
    lateinit var pgFailure: View
    lateinit var refreshProgressContainer: View
    lateinit var processingPaymentText: ZTextView
    lateinit var dineActionProgress: DineActionProgressView

    var isCartButtonShown = false
    var isPaymentSuccessful = false
    var hasTrackedTipData = false
    var requestPaymentId: String? = null
    var handler: Handler? = null

    fun getAdapter(): UniversalAdapter = adapter

    fun getViewModel(): TipsCartViewModel =
        checkNotNull(tipsCartViewModel) { "TipsCartBottomSheet has no view model set" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tips_cart_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title)
        bottomSeparator = view.findViewById(R.id.bottom_separator)
        overlay = view.findViewById(R.id.overlay)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        genericCartButton = view.findViewById(R.id.cart_button)
        footerContainer = view.findViewById(R.id.footer_container)
        pgFailure = view.findViewById(R.id.pg_failure)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        processingPaymentText = view.findViewById(R.id.processing_payment_text)
        dineActionProgress = view.findViewById(R.id.dine_action_progress)
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@TipsCartBottomSheet.adapter
        }
        genericCartButton.setCartButtonListener(tipsCartListener)
        tipsCartViewModel?.loadData()
    }

    /** Shows the footer under the tips, or hides it while a tip amount is being edited. */
    fun updateFooter(show: Boolean) {
        footerContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
