/*
 * Presses back on the host activity only while the cart is visible; a missing view model or
 * activity means nothing happens.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls49(
    private val fragment: BaseCartFragment
) : Function1<Void?, Unit> {
    override fun invoke(event: Void?) {
        val model = fragment.getViewModel();
        if (model != null && model.isCartVisible()) {
            val activity = fragment.getHostActivity();
            activity?.onBackPressed();
        }
    }
}
