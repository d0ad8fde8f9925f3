/*
 * Loads a category's products into a mediator that the fragment observes, and reads cart counts
 * from the shared cart repository. Adding to the cart works out the new total from the cart's
 * current value.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.zomato.commons.network.Resource

/** A category's products and the units of each in the quick-delivery cart. */
class ProductListingViewModel(private val repository: ProductListingRepository) : ViewModel() {

    private val products = MediatorLiveData<Resource<List<Product>>>()
    val productsLiveData: LiveData<Resource<List<Product>>> = products

    /** Units of each product id in the cart. */
    val cartQuantities: LiveData<Map<Int?, Int>> =
        QuickDeliveryLib.cartRepository().cartItems.map { items -> items.associate { it.productId to it.quantity } }

    fun load(categoryId: String?) {
        val source = repository.getProducts(categoryId)
        // Each load adds its own source and removes it once it leaves loading, so finished
        // requests stop feeding the mediator. Two loads in flight both still write to it, and the
        // later reply wins.
        products.addSource(source) {
            products.value = it
            if (it.status != Resource.Status.LOADING) products.removeSource(source)
        }
    }

    /** One more unit of [product] in the cart. */
    fun addToCart(product: Product) {
        // A product not in the cart, or a cart with no value yet, counts as 0; with 2 in the cart
        // the item is sent with qty 3.
        val inCart = QuickDeliveryLib.cartRepository().cartItems.value?.find { it.productId == product.id }?.quantity ?: 0
        QuickDeliveryLib.cartRepository().addToCart(CartActionItem(product.copy(qty = inCart + 1)))
    }
}
