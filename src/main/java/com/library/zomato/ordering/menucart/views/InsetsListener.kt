/*
 * Pads the toolbar down by the top system window inset and returns the insets unconsumed, so views
 * further down the hierarchy still receive them.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class InsetsListener(private val fragment: Fragment, private val type: Int) : android.view.View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Type 0 requires a BaseEDVFragment. Any other value casts to POCFragment, whose overlay
        // also gets the inset as a top margin. A fragment of the wrong class for its type throws
        // ClassCastException.
        when (type) {
            0 -> {
                val insetView = (fragment as BaseEDVFragment)
                val topInset = insets.systemWindowInsetTop
                val toolbar = insetView.toolbar
                toolbar.setPadding(0, topInset, 0, 0)
                return insets
            }
            else -> {
                val insetView = (fragment as POCFragment)
                val topInset = insets.systemWindowInsetTop
                AtomicViewUtils.setMargins(insetView.overlay, 0, topInset, 0, 0)

                val toolbar = insetView.toolbar
                toolbar.setPadding(0, topInset, 0, 0)
                return insets
            }
        }
    }

}
