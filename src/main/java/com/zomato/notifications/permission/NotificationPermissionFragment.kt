/*
 * Builds its view in code from the data read back out of its arguments, and records the prompt as
 * shown each time that view is created. The button either launches the system request through a
 * launcher registered at construction, or opens the app's notification settings and closes. The
 * launcher's result tells the manager of a grant, sends a refusal with no rationale to settings,
 * and always closes the sheet. The companion's show sets the manager and the arguments before
 * adding the sheet.
 */
package com.zomato.notifications.permission

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.notifications.utils.NotificationTrackingHelper

/**
 * The app's own prompt for the notification permission, as a bottom sheet: "Allow" asks the
 * system (API 33 and later) or opens the app's notification settings; the [permissionManager]
 * hears a grant. Showing it marks the prompt as shown.
 */
class NotificationPermissionFragment : BottomSheetDialogFragment() {

    var permissionManager: PermissionManager? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                permissionManager?.onPermissionGranted()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                startActivity(NotificationPermissionUtils.getSettingsIntent(requireContext()))
            }
            // The result can arrive after the state is saved, and dismissing with state loss does
            // not throw then.
            dismissAllowingStateLoss()
        }

    /**
     * Null when there are no arguments or the stored value is not this type, and the title then
     * shows empty.
     */
    private val data: NotificationPermissionFragmentData?
        get() = arguments?.getSerializable(ARG_DATA) as? NotificationPermissionFragmentData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding goes on the start, top and end only.
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).let { setPadding(it, it, it, 0) }
            addView(TextView(context).apply { text = data?.title })
            addView(Button(context).apply {
                id = android.R.id.button1
                text = context.getString(android.R.string.ok)
                setOnClickListener { onAllowClicked() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NotificationPermissionUtils.markPermissionPromptShown()
    }

    private fun onAllowClicked() {
        // On API 32 the settings always open. On API 33 a first ask has no rationale, so it
        // launches the request. After a refusal the rationale is true, so the settings open
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            NotificationTrackingHelper.trackEvent(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST)
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startActivity(NotificationPermissionUtils.getSettingsIntent(requireContext()))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_DATA = "notification_permission_data"
        const val TAG = "NotificationPermissionFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, permissionManager: PermissionManager?, data: NotificationPermissionFragmentData?) {
            // Committing after the state is saved would throw, so the sheet is then not shown.
            if (fragmentManager.isStateSaved) return
            NotificationPermissionFragment().apply {
                this.permissionManager = permissionManager
                arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
            }.show(fragmentManager, TAG)
        }
    }
}
