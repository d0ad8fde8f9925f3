package com.application.zomato.tabbed.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.notifications.permission.NotificationPermissionUtils

/**
 * The full-screen notification permission screen that the home screen shows at a first start:
 * "Allow" asks the system (API 33 and later) or opens the notification settings, "Not now" closes
 * it; either answer marks the prompt as shown and is tracked with [tracker].
 */
class NotificationPermissionsFragment : Fragment() {

    var tracker: NotificationKitTrackerImpl? = null

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            tracker?.trackPermissionResponse(granted, SOURCE)
            closeScreen()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(Button(context).apply {
                id = android.R.id.button1
                text = context.getString(android.R.string.ok)
                setOnClickListener { onAllowClicked() }
            })
            addView(Button(context).apply {
                id = android.R.id.button2
                text = context.getString(android.R.string.cancel)
                setOnClickListener {
                    tracker?.trackPermissionResponse(false, SOURCE)
                    closeScreen()
                }
            })
        }
    }

    private fun onAllowClicked() {
        NotificationPermissionUtils.markPermissionPromptShown()
        tracker?.trackPermissionCtaClicked(true, SOURCE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startActivity(NotificationPermissionUtils.getNotificationSettingsIntent(requireContext()))
            closeScreen()
        }
    }

    /** Remembers whether the permission popup of the first start has been shown. */
    fun setNotificationFbpPopupShown(shown: Boolean) {
        BasePreferencesManager.putBoolean(KEY_FBP_POPUP_SHOWN, shown)
    }

    /** Remembers whether the full-screen permission screen is still to be shown. */
    fun setShouldShowPermissionScreen(show: Boolean) {
        BasePreferencesManager.putBoolean(KEY_SHOW_PERMISSION_SCREEN, show)
    }

    fun closeScreen() {
        NotificationPermissionUtils.markPermissionPromptShown()
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    /** Hears whether the user allowed notifications on this screen. */
    var permissionResultListener: ((Boolean) -> Unit)? = null

    /** Marks the prompt as shown (or not), so a shown screen is not shown again at the next start. */
    fun markPromptShown(shown: Boolean) {
        if (shown) NotificationPermissionUtils.markPermissionPromptShown()
        setShouldShowPermissionScreen(!shown)
    }

    fun notifyPermissionResult(granted: Boolean) {
        permissionResultListener?.invoke(granted)
    }

    companion object {
        const val KEY_FBP_POPUP_SHOWN = "notification_fbp_popup_shown"
        const val KEY_SHOW_PERMISSION_SCREEN = "should_show_notification_permission_screen"
        private val SOURCE = NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
    }

    val notificationTracker: NotificationKitTrackerImpl? get() = tracker

    /** Whether "Allow" was tapped; set before the permission flow starts. */
    private var allowButtonClicked = false

    /** Whether the screen may be dismissed; blocked while the permission flow runs. */
    private var dismissible = true

    fun setAllowButtonClicked(clicked: Boolean) {
        allowButtonClicked = clicked
    }

    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }
}
