/*
 * Shows the dine-in checkout cart and holds its views for other classes to drive. onCreateView
 * inflates the layout, and onViewCreated then fills the nullable view fields, attaches the adapter
 * and builds the progress animation helper. So the fields and the helper are set only after the
 * view exists, while the adapter exists from construction. onAlertAction shows an alert only while
 * the fragment is added and its activity is alive, and the failure getters look their views up
 * afresh on each read.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderView
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.lang.ref.WeakReference

/**
 * The dine-in checkout cart: the payment header, the bill rows, a cart button that slides in with the
 * first cart data, a message strip and the payment failure view.
 */
class DineCheckoutCartFragment : BaseFragment() {

    /** The page hosting the cart, told when the header titles change. */
    interface DineCheckoutCartListener {
        /**
         * Gets both header texts in one call; either may be null.
         */
        fun updateHeader(title: ZTextData?, subtitle: ZTextData?)
    }

    /**
     * Each view field stays null until onViewCreated runs.
     */
    var dineCheckoutCartHeader: ZDineCheckoutPayOptHeaderView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var pageProgress: View? = null
    var recyclerView: RecyclerView? = null
    var cartButtonContainer: View? = null
    var cartButton: GenericCartButton? = null
    var messageContainer: View? = null
    var messageView: TextView? = null
    var paymentFailureView: View? = null

    /**
     * Built with the fragment, so it exists before the view; the renderer list from getRenderers
     * is cast unchecked to MutableList<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    val rvAdapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressAnimHelper: DineActionAnimationHelper

    var isCartButtonAnimated = false
    var animateLayout = false
    var shouldStackListItems = true

    /**
     * Inflates without attaching, as the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_checkout_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dineCheckoutCartHeader = view.findViewById(R.id.dine_checkout_cart_header)
        @Suppress("UNCHECKED_CAST")
        nitroOverlay = view.findViewById<View>(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>?
        pageProgress = view.findViewById(R.id.page_progress)
        // A vertical linear list that draws rvAdapter's items.
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        cartButton = view.findViewById(R.id.cart_button)
        messageContainer = view.findViewById(R.id.message_container)
        messageView = view.findViewById(R.id.message)
        paymentFailureView = view.findViewById(R.id.payment_failure_view)
        // The helper gets weak references, so it does not keep these views alive after the view is
        // destroyed.
        progressAnimHelper = DineActionAnimationHelper(
            WeakReference(view.findViewById(R.id.progress_title)),
            WeakReference(view.findViewById(R.id.progress_bar)),
            WeakReference(view.findViewById(R.id.progress_action_button)),
            WeakReference(cartButtonContainer),
            WeakReference(view.findViewById(R.id.progress_container))
        )
    }

    companion object {
        @JvmStatic
        fun onAlertAction(fragment: DineCheckoutCartFragment, data: AlertActionData?) {
            // Returns with no dialog when the fragment is not added, its activity is finishing or
            // destroyed, or data is null, so an alert never opens on a page that is going away.
            val activity = fragment.takeIf { it.isAdded }?.activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            if (data == null) return
            // The positive button uses the data's label, else the platform OK text, and only
            // dismisses the dialog.
            AlertDialog.Builder(activity)
                .setTitle(data.title)
                .setMessage(data.message)
                .setPositiveButton(data.postivedialogActionItem?.text ?: activity.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    val failureContainer: View? get() = paymentFailureView
    /**
     * Looked up from the current view on each read; null when the fragment has no view or the id
     * is absent.
     */
    val failureTitle: TextView? get() = view?.findViewById(R.id.failure_title)
    val failureMessage: TextView? get() = view?.findViewById(R.id.failure_message)
    val failureButton: TextView? get() = view?.findViewById(R.id.failure_button)
    val tryAgainButton: TextView? get() = view?.findViewById(R.id.try_again_button)
}
