package com.zomato.library.locations.bottomsheet

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The generic bottom sheet of the consumer app's location pages. An action of the sheet that needs
 * a permission asks for it through [requestPermission]; the answer goes to [permissionManager].
 */
class ConsumerGenericBottomSheet : BaseGenericBottomSheet() {

    var permissionManager: PermissionCallback? = null

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) permissionManager?.onPermissionGranted() else permissionManager?.onPermissionDenied()
    }

    fun requestPermission(permission: String, callback: PermissionCallback) {
        permissionManager = callback
        permissionLauncher.launch(permission)
    }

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
