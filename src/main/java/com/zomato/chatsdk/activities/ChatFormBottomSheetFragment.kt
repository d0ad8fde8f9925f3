package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet holding a chat form; its close button ([closeForm]) dismisses it. */
class ChatFormBottomSheetFragment : BottomSheetDialogFragment() {
    fun closeForm() {
        dismissAllowingStateLoss()
    }
}
