/*
 * Forwards a close request to the cart action listener; the event value is ignored.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls50(
    private val fragment: BaseCartFragment
) : Function1<Void?, Unit> {
    override fun invoke(event: Void?) {
        fragment.getCartActionListener().onCloseRequested();
    }
}
