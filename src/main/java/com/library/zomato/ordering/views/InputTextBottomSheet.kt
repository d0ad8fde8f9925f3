package com.library.zomato.ordering.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet holding one text input ([viewHolder]'s input view), at most [heightRatio] of the screen high. */
class InputTextBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's views. */
    class ViewHolder(val inputView: View?)

    var viewHolder: ViewHolder? = null

    var heightRatio: Float = 0.6f
}
