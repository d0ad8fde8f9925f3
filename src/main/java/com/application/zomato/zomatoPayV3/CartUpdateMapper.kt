/*
 * Maps a cart update to the repository's item update once a cart response exists, and returns null
 * before that. On the way it opens the pending action or refreshes the cart, and it can dismiss
 * the page.
 */
package com.application.zomato.zomatoPayV3

import androidx.arch.core.util.Function
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Mapper to handle cart update logic in Zomato Pay V3 context.
 */
class CartUpdateMapper(private val viewModel: ZomatoPayV3CartViewModelImpl) :
    Function<CartUpdateItemData?, Any?> {
    override fun apply(item: CartUpdateItemData?): Any? {
        viewModel.networkProvider.getCartResponse()?.let {
            viewModel.pendingAction?.let { action ->
                viewModel.openAction(action)
            } ?: viewModel.refreshCart()
            val repo = viewModel.networkProvider.getCartRepo()
            // With a null repo the comparison is null == 0, which is false, so the page stays;
            // only an explicit count of 0 dismisses it.
            if (repo?.getCartItemCount(repo.selectedItems) == 0) {
                viewModel.pageActionLD.postValue(ActionItemData("dismiss_page"))
            }
            // item!! throws if a null update arrives after the cart response has loaded.
            return viewModel.itemUpdateHelper.updateCartItem(item!!.orderItem, viewModel.networkProvider.getCartRepo())
        }
        return null
    }
}
