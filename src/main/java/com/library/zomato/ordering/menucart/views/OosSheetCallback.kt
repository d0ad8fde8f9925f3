/*
 * Dismisses the owning fragment once its bottom sheet reaches STATE_HIDDEN; sliding and every
 * other state change are ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OosSheetCallback(private val fragment: CartOosRecommendationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(p0: View, p1: Float) {
    }

    override fun onStateChanged(p0: View, p1: Int) {
        if (p1 == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss()
        }
    }
}
