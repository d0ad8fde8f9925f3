package com.daldelia.quickdelivery.ui.screens.gifting

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet for a gift order's message; its close button dismisses it. */
class GiftingMessageBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }
}
