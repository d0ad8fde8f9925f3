package com.zomato.dining.maps.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zomato.dining.maps.data.DiningMarkerData

/**
 * Where the image of an "image" marker loads: once the bitmap is there, the marker is added at
 * [latLng] with the image as its icon and recorded under its identifier, as pin markers are.
 */
internal class ImageMarkerTarget(
    private val markerData: DiningMarkerData,
    private val fragment: DiningMapsFragment,
    private val latLng: LatLng
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val marker = fragment.googleMap?.addMarker(
            MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(resource))
                .snippet(markerData.identifier).anchor(0.5f, 0.5f)
        )
        val identifier = markerData.identifier
        if (marker != null && identifier != null) {
            fragment.markersByIdentifier[identifier] = marker
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
