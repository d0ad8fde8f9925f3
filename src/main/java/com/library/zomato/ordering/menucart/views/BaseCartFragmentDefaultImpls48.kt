/*
 * Resets the fragment's cart state first and only then tells the cart action listener about the
 * reset.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls48(
    private val fragment: BaseCartFragment
) : Function1<Void?, Unit> {
    override fun invoke(event: Void?) {
        fragment.resetCartState();
        fragment.getCartActionListener().onCartStateReset();
    }
}
