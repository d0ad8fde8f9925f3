package com.zomato.chatsdk.activities.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The chat's sheet of attachment options; it closes once an option is picked. */
class AddAttachmentFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun onAttachmentOptionClicked(fragment: AddAttachmentFragment) {
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }
    }
}
