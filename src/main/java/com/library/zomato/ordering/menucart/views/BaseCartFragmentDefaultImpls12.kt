/*
 * Passes each cart location value, null included, straight to the fragment's setupLocationHeader
 * as a callable function object.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.location.CartLocationData

internal class BaseCartFragmentDefaultImpls12(
    private val fragment: BaseCartFragment
) : Function1<CartLocationData?, Unit> {

    override fun invoke(locationData: CartLocationData?) {
        fragment.setupLocationHeader(locationData)
    }
}
