package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartViewModel
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The gift cart: opened with the customised card ([GiftCardRequestData]) under the "init_model"
 * argument; the cart's rows, an overlay while it loads or fails, and the pay button at the bottom
 * (slid in once each time it appears, [isCartButtonAnimated]).
 */
class GiftCartFragment : OrderingListingFragment() {

    private val viewModelLazy = viewModels<GiftCartViewModel> {
        OrderingListingViewModel.Factory(GiftCartViewModel.PAGE_URL, postBody = initModel?.let { Gson().toJson(it) }, create = ::GiftCartViewModel)
    }

    var initModel: GiftCardRequestData? = null

    @get:JvmName("viewModelOrNull")
    val viewModel: GiftCartViewModel? get() = viewModelLazy.value

    var overlay: View? = null
    var recyclerView: RecyclerView? = null
    var cartButtonContainer: View? = null
    var cartButton: GenericCartButton? = null
    var isCartButtonAnimated = false

    /** When the no-CVV flow hands back its result, the cart is loaded again. */
    val noCvvFlowListener: () -> Unit = { refresh(false) }

    fun getViewModel(): GiftCartViewModel = viewModelLazy.value

    override fun listingViewModel() = viewModelLazy.value

    override fun refresh(firstLoad: Boolean) = viewModelLazy.value.load(firstLoad)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable("init_model") as? GiftCardRequestData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.gift_card_list_overlay)
        recyclerView = view.findViewById(R.id.gift_card_list_rv)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        cartButton = view.findViewById(R.id.cart_button)
    }

    companion object
}
