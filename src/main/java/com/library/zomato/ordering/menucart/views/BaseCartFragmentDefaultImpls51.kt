/*
 * Passes the URI to the cart action listener to open.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

internal class BaseCartFragmentDefaultImpls51(
    private val fragment: BaseCartFragment
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        fragment.getCartActionListener().openUri(uri);
    }
}
