/*
 * Shows an order summary listing with a bottom bar. The view model comes from the shared listing
 * factory with this page's URL. refresh passes on to load whether this is the first load.
 * onViewCreated binds the bottom container and the proceed button, then observes the bottom-button
 * LiveData for as long as the view lives.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTypeObserver
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardOrderSummaryViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The summary of a gift card order: its rows, and the proceed button at the bottom; its buttons run
 * their click actions from the fragment's activity.
 */
class GiftCardOrderSummaryFragment : OrderingListingFragment() {

    private val viewModelLazy = viewModels<GiftCardOrderSummaryViewModel> {
        OrderingListingViewModel.Factory(GiftCardOrderSummaryViewModel.PAGE_URL, create = ::GiftCardOrderSummaryViewModel)
    }

    var bottomContainer: View? = null
    var proceedButton: ZButton? = null

    override fun listingViewModel() = viewModelLazy.value

    /**
     * The first-load flag is passed through, so the view model can tell a first load from a later
     * refresh.
     */
    override fun refresh(firstLoad: Boolean) = viewModelLazy.value.load(firstLoad)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_order_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomContainer = view.findViewById(R.id.bottom_container)
        proceedButton = view.findViewById(R.id.proceed_button)
        // The observer is tied to the view's lifecycle, so updates stop when the view is destroyed
        // and a re-created view gets one fresh observer.
        viewModelLazy.value.bottomButtonLD.observe(viewLifecycleOwner, MultiTypeObserver(this, 15))
    }

    companion object

    /**
     * These views are looked up again on every read and are null when there is no view or the
     * layout lacks the id.
     */
    val backButton: View? get() = view?.findViewById(R.id.back_button)
    val titleView: ZTextView? get() = view?.findViewById(R.id.title_view)
    val actionButton: ZButton? get() = view?.findViewById(R.id.action_button)
}
