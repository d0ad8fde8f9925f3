package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * The chat's share-location page: a map the user moves to the place to share. The my-location tap
 * centres the map on the device's position.
 */
class ChatSdkShareLocationActivity : AppCompatActivity() {

    var googleMap: GoogleMap? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(container.id, mapFragment).commitNow()
        mapFragment.getMapAsync { map ->
            googleMap = map
            fetchCurrentLocation(false)
        }
    }

    /**
     * Centres the map on the device's last known position; without it (or without the permission)
     * the location permission is asked for when [askPermission] is set.
     */
    fun fetchCurrentLocation(askPermission: Boolean) {
        val device = LocationKitUtils.getInstance().locationManager.lastDeviceLocation
        if (device != null && LocationKitUtils.isLocationPermissionGranted()) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(device.latitude, device.longitude), DEFAULT_ZOOM))
        } else if (askPermission) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    /** Sends the picked place back to the chat as the page's result. */
    inner class ShareLocationViewModel {
        fun sendLocation(latitude: Double, longitude: Double) {
            setResult(RESULT_OK, Intent().putExtra("latitude", latitude).putExtra("longitude", longitude))
            finish()
        }
    }

    val viewModel: ShareLocationViewModel? = ShareLocationViewModel()

    private companion object {
        const val DEFAULT_ZOOM = 16f
        const val LOCATION_PERMISSION_REQUEST_CODE = 101
    }
}
