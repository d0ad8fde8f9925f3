package com.application.zomato.red.screens.cancelmembership

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that explains the refund of a cancelled membership; it opens to [heightRatio] of the screen. */
class BottomSheetGoldRefundInfo : BottomSheetDialogFragment() {
    var heightRatio: Float = 0.6f
}
