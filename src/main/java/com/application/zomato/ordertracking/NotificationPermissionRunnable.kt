/*
 * Decides, when posted, how to ask the user for notification permission from the order-tracking
 * screen. It runs only if the activity is still alive and the permission still needs requesting.
 * If a popup is wanted, it shows the permission fragment through the communicator's fragment
 * manager. Otherwise it sends the user to the system settings or to the runtime permission prompt.
 * Afterwards it records the event and marks the prompt as shown.
 */
package com.application.zomato.ordertracking

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.ref.WeakReference

/**
 * A Runnable that either shows the notification permission popup or sends the user
 * to the notification settings / system permission request.
 */
internal class NotificationPermissionRunnable(
    private val activityRef: WeakReference<*>?,
    private val shouldShowPopup: Boolean?,
    private val communicator: CrystalCommunicator?,
    private val permissionLauncher: ActivityResultLauncher<String?>?,
) : Runnable {

    override fun run() {
        // The cast throws if the referenced object is not a FragmentActivity. A null reference or
        // a cleared referent ends the run quietly.
        val activity = activityRef?.get() as FragmentActivity? ?: return
        val safeActivity = activity.takeIf { !it.isFinishing && !it.isDestroyed }

        if (safeActivity != null && NotificationPermissionUtils.shouldRequestPermission()) {
            if (shouldShowPopup == true) {
                // With no communicator or fragment manager, the popup path does nothing at all.
                communicator?.getFragmentManager()?.let { fragmentManager ->
                    NotificationPermissionFragment.show(
                        fragmentManager,
                        null,
                        NotificationPermissionFragmentData(
                            safeActivity.getString(R.string.notification_permission_crystal_popup_title),
                            NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_CRYSTAL_SCREEN
                        )
                    )
                }
            } else {
                // The reference is read and checked again before the activity is started.
                val safeActivity = (activityRef?.get() as FragmentActivity?)?.takeIf { !it.isFinishing && !it.isDestroyed }
                if (safeActivity != null) {
                    openNotificationSettings(safeActivity)
                    OrderTrackingSDK.getConfig().analyticsHandler.trackNotificationPermissionGoToCrystal()
                    // The prompt is marked shown even when openNotificationSettings logged an
                    // exception, because that method catches every Throwable itself.
                    NotificationPermissionUtils.markPermissionPromptShown()
                }
            }
        }
    }

    private fun openNotificationSettings(activity: FragmentActivity) {
        // From API 33, posting notifications is a runtime permission. If the system says a
        // rationale should be shown, the user is sent to settings. Otherwise the launcher asks
        // directly, and a null launcher asks nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    activity.startActivity(NotificationPermissionUtils.getNotificationSettingsIntent(activity))
                } else {
                    permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } catch (e: Throwable) {
                AtomicLibInit.logException(e)
            }
        } else {
            // Below API 33 there is no runtime prompt to show, so the only route is the settings
            // intent. Any exception from building or starting it is logged, not thrown.
            try {
                val currentActivity = activityRef?.get() as FragmentActivity?
                val intent = currentActivity?.let { NotificationPermissionUtils.getNotificationSettingsIntent(it) }
                activity.startActivity(intent)
            } catch (e : Throwable) {
                AtomicLibInit.logException(e)
            }
        }
    }
}
