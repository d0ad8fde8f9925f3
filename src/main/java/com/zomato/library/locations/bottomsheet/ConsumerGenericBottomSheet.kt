package com.zomato.library.locations.bottomsheet

import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The generic bottom sheet of the consumer app's location pages. A permission answer for the sheet
 * goes to [permissionManager].
 */
class ConsumerGenericBottomSheet : BaseGenericBottomSheet() {

    var permissionManager: PermissionCallback? = null

    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    companion object {
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): ConsumerGenericBottomSheet = ConsumerGenericBottomSheet().apply {
            arguments = Bundle().apply { putSerializable("init_model", data) }
        }
    }
}
