package com.zomato.dining.maps.view

import android.graphics.Bitmap
import android.graphics.Canvas
import com.application.zomato.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.zomato.commons.helpers.ResourceUtils

/**
 * Observes whether the point marker should be shown.
 *
 * When visibility is set to true, this function adds a marker at the center
 * of the map camera and stores it as the pending marker.
 *
 * @param isVisible A boolean indicating whether the point marker should be visible.
 */
internal class SetUpObservers15(private val fragment: DiningMapsFragment) : (Boolean?) -> Unit{

    override fun invoke(isVisible: Boolean?) {
        // False or null does nothing, so an existing pending marker is neither removed nor hidden
        // here.
        if (isVisible == true) {
            // Get the current center of the map camera.
            val centerPosition = fragment.googleMap?.cameraPosition?.target
            // When the map or its camera target is unavailable, pendingMarker keeps its previous
            // value.
            centerPosition?.let {
                // Add a new marker at the center of the map.
                fragment.pendingMarker = fragment.googleMap?.let { map ->
                    val options = MarkerOptions()
                    val drawable = ResourceUtils.getDrawable(R.drawable.add_address_marker_v2)
                    val bitmap = Bitmap.createBitmap(
                        ResourceUtils.getDimensionPixelSize(R.dimen.size28),
                        ResourceUtils.getDimensionPixelSize(R.dimen.size32),
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // The drawable is stretched to the bitmap size set by size28 and size32, so
                    // its own intrinsic size is ignored.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    map.addMarker(
                        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(it)
                    )
                }
            }
        }
    }
}
