/*
 * Shows the cart button unless the flag is false, so a null flag shows it (8 is GONE, 0 is
 * VISIBLE).
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls40(
    private val fragment: BaseCartFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(isVisible: Boolean?) {
        fragment.cartButton.setVisibility(if (isVisible == false) 8 else 0);
    }
}
