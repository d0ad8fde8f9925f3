/*
 * Shows a category's products in a plain LinearLayout under a loading/error overlay. The view
 * model comes from a custom factory. Its product Resource drives the overlay and, on success,
 * replaces the cached product list. Both that and every cart change rebuild all rows, so each add
 * button shows the current count. The category id travels in the arguments set by newInstance.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.zomato.commons.network.Resource

/** The products of a quick-delivery category, each with its price and an add button counting it in the cart. */
class ProductListingFragment : Fragment() {

    lateinit var viewModel: ProductListingViewModel
        private set

    private var products: List<Product> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quick_delivery_product_listing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The factory ignores modelClass and returns what ProductListingViewModelFactory().get()
        // gives, cast to T. ViewModelProvider calls it only when this fragment has no stored
        // ProductListingViewModel yet, so a retained one is reused across recreation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductListingViewModelFactory().get() as T
        })[ProductListingViewModel::class.java]
        val list = view.findViewById<LinearLayout>(R.id.qd_product_list)
        val overlay = view.findViewById<LoadingErrorOverlay>(R.id.qd_product_overlay)
        val categoryId = arguments?.getString(ARG_CATEGORY_ID)
        viewModel.productsLiveData.observe(viewLifecycleOwner) { resource ->
            overlay.setData(
                when (resource.status) {
                    Resource.Status.LOADING -> LoadingErrorOverlayDataType(LoadingErrorState.LOADING)
                    // Retry calls load again for the same categoryId.
                    Resource.Status.ERROR -> LoadingErrorOverlayDataType(
                        LoadingErrorState.ERROR,
                        stateData = LoadingErrorStateData(resource.message, getString(R.string.quick_delivery_retry)) { viewModel.load(categoryId) }
                    )
                    Resource.Status.SUCCESS -> LoadingErrorOverlayDataType(LoadingErrorState.NONE)
                }
            )
            if (resource.status == Resource.Status.SUCCESS) {
                products = resource.data.orEmpty()
                // While the cart mapping has no value yet, every row shows the add label; the cart
                // observer below rebinds once it has one.
                bindProducts(list, viewModel.cartQuantities.value.orEmpty())
            }
        }
        viewModel.cartQuantities.observe(viewLifecycleOwner) { bindProducts(list, it) }
        // Fetches on a fresh start, or when the view model holds no result yet; after a rotation
        // with a loaded or in-flight list no second request is made.
        if (savedInstanceState == null || viewModel.productsLiveData.value == null) viewModel.load(categoryId)
    }

    private fun bindProducts(list: LinearLayout, quantities: Map<Int?, Int>) {
        // Every call drops and reinflates all rows, so its cost grows with the product count.
        list.removeAllViews()
        products.forEach { product ->
            val row = layoutInflater.inflate(R.layout.item_quick_delivery_product, list, false)
            row.findViewById<TextView>(R.id.qd_product_name).text = product.name
            row.findViewById<TextView>(R.id.qd_product_price).text = getString(R.string.quick_delivery_product_price, product.price, product.unit.orEmpty())
            // A product whose id is not in the map counts as 0. For example, 3 units shows 3 on
            // the button, and 0 shows the add label.
            val inCart = quantities[product.id] ?: 0
            row.findViewById<Button>(R.id.qd_product_add).apply {
                text = if (inCart == 0) getString(R.string.quick_delivery_product_add) else inCart.toString()
                setOnClickListener { viewModel.addToCart(product) }
            }
            list.addView(row)
        }
    }

    companion object {
        const val ARG_CATEGORY_ID = "category_id"

        /**
         * Lets Java call newInstance on the class without going through Companion.
         */
        @JvmStatic
        fun newInstance(categoryId: String?): ProductListingFragment = ProductListingFragment().apply {
            arguments = Bundle().apply { putString(ARG_CATEGORY_ID, categoryId) }
        }
    }
}
