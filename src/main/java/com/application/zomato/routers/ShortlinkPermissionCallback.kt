/*
 * Handles the storage permission result for ShortlinkRouter: unless the status is denied, routing
 * resumes with the router's pending flag. On denial, a long toast is shown and the router, used
 * here as an activity, is finished if it is still alive.
 */
package com.application.zomato.routers

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.application.zomato.R
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionStatus

class ShortlinkPermissionCallback(val router: ShortlinkRouter) : ActivityResultCallback<Map<String, Boolean>?> {

    override fun onActivityResult(result: Map<String, Boolean>?) {
        if (PermissionHelper.getStoragePermissionStatus(result!!) != StoragePermissionStatus.DENIED) {
            router.proceedRouting(router.pendingRouteFlag!!)
        } else {
            // A finishing or destroyed activity gets neither the toast nor finish.
            val activity = router.takeIf { !it.isFinishing && !it.isDestroyed }
            if (activity != null) {
                Toast.makeText(activity.applicationContext, activity.getString(R.string.permission_dialog_neveragain_message), Toast.LENGTH_LONG)
                    .show()
                activity.finish()
            }
        }
    }
}
