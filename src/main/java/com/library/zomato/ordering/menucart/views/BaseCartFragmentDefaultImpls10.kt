/*
 * Handles a Boolean emission by triggering back navigation on the host activity, whatever the
 * value is.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls10(
    private val fragment: BaseCartFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(message: Boolean?) {
        fragment.getHostActivity()?.onBackPressed()
    }
}
