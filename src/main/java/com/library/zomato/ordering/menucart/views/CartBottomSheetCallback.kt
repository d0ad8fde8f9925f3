/*
 * Watches a bottom sheet's state changes and closes the given cart fragment when the sheet reaches
 * STATE_HIDDEN. Slide progress is ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes [cartFragment] once its sheet is swiped away. */
class CartBottomSheetCallback(private val cartFragment: CartFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every state but STATE_HIDDEN is ignored; state-loss dismissal avoids a throw if the hide
        // lands after the host saved its state.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) cartFragment.dismissAllowingStateLoss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
