/*
 * Passes each restaurant header value, null included, unchanged to the fragment's setupResHeader
 * as a callable function object.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartResHeader

internal class BaseCartFragmentDefaultImpls11(
    private val fragment: BaseCartFragment
) : Function1<CartResHeader?, Unit> {

    override fun invoke(resHeader: CartResHeader?) {
        fragment.setupResHeader(resHeader)
    }
}
