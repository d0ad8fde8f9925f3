/*
 * Reloads the cart with the fragment's cart context only when the flag is true; a null or false
 * flag does nothing.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls42(
    private val fragment: BaseCartFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(shouldReload: Boolean?) {
        if (shouldReload == true) {
            fragment.reloadCart(fragment.getCartContext());
        }
    }
}
