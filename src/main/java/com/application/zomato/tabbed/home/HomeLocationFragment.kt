package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.application.zomato.feedingindia.cartPage.view.SwitchClickListener
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationResultListener
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.permissions.PermissionDeniedData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.ui.android.utils.ViewUtils

/**
 * Covers the home screen while the app has no location: "Detect location" asks for the location
 * permission when needed and then detects the location for the home screen, which removes this
 * screen once a location is set; the search button opens the location search to pick one by hand.
 */
class HomeLocationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            // Home is drawn edge to edge: the screen starts below the status bar, as the drawer does.
            setPadding(0, ViewUtils.getStatusBarHeight(context), 0, 0)
            addView(Button(context).apply {
                id = android.R.id.button1
                text = context.getString(com.application.zomato.R.string.home_detect_location)
                setOnClickListener { detectLocation() }
            })
            addView(Button(context).apply {
                id = android.R.id.button2
                text = context.getString(com.application.zomato.R.string.location_search_hint)
                setOnClickListener(SwitchClickListener(this@HomeLocationFragment, 3))
            })
        }
    }

    private fun detectLocation() {
        if (LocationKit.isLocationPermissionGranted()) {
            (activity as? LocationResultListener)?.let { LocationKit.getInstance().detectLocation(it, true) }
        } else {
            // Asked through home, which hands code 3's answer to the location screen it then shows (also after a turn).
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            detectLocation()
        } else if (requestCode == REQUEST_LOCATION && permissions.isNotEmpty()) {
            // Refused: the dialog home shows for code 3 without this screen, leading to the app settings.
            PermissionDialogHelper.showPermissionDialog(PermissionDeniedData(permissions[0], requireActivity()), requireActivity(), requestCode, true, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION_SETTINGS && resultCode == android.app.Activity.RESULT_OK) detectLocation()
        // The place picked in the search is the app location now: home drops this screen and loads for it.
        if (requestCode == REQUEST_LOCATION_SEARCH && resultCode == android.app.Activity.RESULT_OK) (activity as? HomeActivity)?.run {
            (data?.getSerializableExtra("extra_zomato_location") as? ZomatoLocation)?.let { onLocationFetched(it) }
            openLocationFlow(false)
        }
    }

    /** The event a tap on the low-accuracy action is tracked under, set by whoever shows that action. */
    var lowAccuracyEventName: String? = null

    /** The detected location was not accurate enough: it is detected again. */
    fun onLowAccuracyActionClicked() = detectLocation()

    /** The event a tap on the location search action is tracked under. */
    var trackingEventName: String? = null

    companion object {
        const val REQUEST_LOCATION = 3
        const val REQUEST_LOCATION_SETTINGS = 1
        const val REQUEST_LOCATION_SEARCH = 2

        /** Opens the location search over [fragment]'s screen, to pick the location by hand; the fragment hears the pick. */
        @JvmStatic
        fun openLocationSearch(fragment: HomeLocationFragment) {
            val activity = fragment.activity ?: return
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(
                com.zomato.library.locations.search.ConsumerLocationSearchActivity.createIntent(
                    activity,
                    com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig()
                ),
                REQUEST_LOCATION_SEARCH
            )
        }
    }
}
