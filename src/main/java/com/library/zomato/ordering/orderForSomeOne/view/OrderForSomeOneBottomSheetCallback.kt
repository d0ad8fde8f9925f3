package com.library.zomato.ordering.orderForSomeOne.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The contact sheet of [fragment] closes once it is dragged away. */
class OrderForSomeOneBottomSheetCallback(private val fragment: OrderForSomeOneFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.dismissAllowingStateLoss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
