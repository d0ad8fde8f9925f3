/*
 * Shows the quick-delivery order status. onViewCreated builds the view model from the cart and
 * order ids in the arguments, binds its header, loader, overlay, action, toast and review signals
 * to the views, and asks for the first page. The view model outlives view re-creation, so each new
 * view re-binds to the same state. The first load is skipped when a header is already there.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.utils.util.inappreview.InAppReviewManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The quick-delivery order tracking page: the order's status, kept fresh while the page is open. */
class CrystalFragmentV2 : Fragment() {

    /**
     * This is set in onViewCreated, so reading it before the first view exists throws.
     */
    lateinit var viewModel: CrystalFragmentV2VMImpl
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quick_delivery_crystal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // The factory only matters on the first creation. Later views of this fragment get the
        // existing instance.
        viewModel = ViewModelProvider(this, CrystalFragmentV2VMImpl.Factory(args.getString(ARG_CART_ID), args.getString(ARG_ORDER_ID)))[CrystalFragmentV2VMImpl::class.java]
        val title = view.findViewById<TextView>(R.id.qd_crystal_status_title)
        val subtitle = view.findViewById<TextView>(R.id.qd_crystal_status_subtitle)
        val loader = view.findViewById<View>(R.id.qd_crystal_loader)
        val overlay = view.findViewById<LoadingErrorOverlay>(R.id.qd_crystal_overlay)
        viewModel.orderStatusContainerLiveData.observe(viewLifecycleOwner) { header ->
            AtomicViewUtils.setTextData(title, header.title)
            AtomicViewUtils.setTextData(subtitle, header.subtitle)
        }
        viewModel.showShimmerLiveData.observe(viewLifecycleOwner) { loader.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) { overlay.setData(it) }
        // LiveData hands its last value to a new observer, so after re-creation the last action
        // would run again. That same instance is skipped once, on the first delivery only. For
        // example, a tap made before rotation is not replayed, while any new tap creates a new
        // provider, which runs.
        val staleProvider = viewModel.contextProviderEvent.value
        var firstDelivery = true
        viewModel.contextProviderEvent.observe(viewLifecycleOwner) {
            val redelivered = firstDelivery && staleProvider != null && it === staleProvider
            firstDelivery = false
            if (!redelivered) it.provide(requireContext())
        }
        viewModel.showFailureToast.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), R.string.quick_delivery_crystal_refresh_failed, Toast.LENGTH_SHORT).show() }
        }
        viewModel.showInAppReviewLiveData.observe(viewLifecycleOwner) { InAppReviewManager.create(requireContext()).showReview(requireActivity()) }
        // A fresh start always loads with the loader showing. After re-creation, it loads only if
        // no header has arrived yet, so an existing page and its scheduled poll carry on.
        if (savedInstanceState == null || viewModel.orderStatusContainerLiveData.value == null) viewModel.getData(true, null)
    }

    companion object {
        const val ARG_CART_ID = "cart_id"
        const val ARG_ORDER_ID = "order_id"

        /**
         * The ids go into the arguments, which survive re-creation. onViewCreated throws through
         * requireArguments if none are set.
         */
        @JvmStatic
        fun newInstance(cartId: String?, orderId: String?): CrystalFragmentV2 = CrystalFragmentV2().apply {
            arguments = Bundle().apply {
                putString(ARG_CART_ID, cartId)
                putString(ARG_ORDER_ID, orderId)
            }
        }
    }
}
