/*
 * Builds dashed paths between two coordinates and draws them on a Google map, either as a curved
 * arc or as a straight line. toPathData turns two marker locations into path data. The two draw
 * methods read both endpoints from that data, sample points with SphericalUtil into a
 * PolylineOptions and add the result to the shared map field. They return null, drawing nothing,
 * when an endpoint is missing or the map has not been set.
 */
package com.zomato.crystal.util

import android.graphics.Color
import com.google.maps.android.SphericalUtil
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.MarkerData
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.Coordinates

/**
 * Target map for both draw methods; while it is null they build the options but return null
 * instead of a polyline.
 */
class AerialMapUtils {
    var map: GoogleMap? = null

    companion object {
        /**
         * Returns null unless both markers are present; a missing latitude or longitude becomes
         * 0.0, so a marker with no longitude is placed on the prime meridian rather than rejected.
         */
        fun toPathData(ambulanceLocation: MarkerData?, userLocation: MarkerData?): AerialPathData? {
            return if (ambulanceLocation != null && userLocation != null) {
                val ambLoc =
                    LatLng(ambulanceLocation.latitude ?: 0.0, ambulanceLocation.longitude ?: 0.0)
                val userLoc = LatLng(userLocation.latitude ?: 0.0, userLocation.longitude ?: 0.0)
                val pathData = AerialPathData(
                    Coordinates(ambLoc.latitude, ambLoc.longitude),
                    Coordinates(userLoc.latitude, userLoc.longitude)
                )
                pathData
            } else {
                null
            }
        }
    }

    /**
     * Draws a circular arc: it finds the midpoint of source and destination, steps perpendicular
     * from it to the circle's centre, then samples 100 points around that circle from the source's
     * bearing to the destination's bearing.
     */
    fun drawDashedArc(aerialPathData: AerialPathData): Polyline? {
        val options = PolylineOptions()

        var sourceLat: Double?
        var sourceLong: Double?
        var destLat: Double?
        var destLong: Double?

        val source: LatLng?
        val destination: LatLng?

        if (aerialPathData.source != null && aerialPathData.destination != null) {
            sourceLat = aerialPathData.source!!.latitude
            sourceLong = aerialPathData.source!!.longitude
            source = LatLng(sourceLat!!, sourceLong!!)

            destLat = aerialPathData.destination!!.latitude
            destLong = aerialPathData.destination!!.longitude
            destination = LatLng(destLat!!, destLong!!)
        } else {
            source = null
            destination = null
            return null
        }

        // the distance between the points
        val distance = SphericalUtil.computeDistanceBetween(source, destination)
        // the angle between the points
        var heading = SphericalUtil.computeHeading(source, destination)
        // midpoint to use as a reference to generate all other points
        val midpoint = SphericalUtil.computeOffset(source, distance * 0.5, heading)
        // curvature of the arc
        val curvature = 0.25
        // distance from the midpoint to the centre of arc circle
        val centreOffset = (1 - curvature * curvature) * distance * 0.5 / (2 * curvature)
        // radius of arc circle
        val radius = (1 + curvature * curvature) * distance * 0.5 / (2 * curvature)
        // turn perpendicular to the line between the points
        if (heading <= 0.0 && heading >= -180.0) {
            // Rotates the bearing by a quarter turn so the centre sits off the chord: a heading of
            // 45 becomes 135, and a heading of -45 becomes -135. With curvature 0.25, a 1000 m
            // chord puts the centre 937.5 m from the midpoint with a 1062.5 m radius.
            heading -= 90.0
        } else if (heading > 0.0 && heading <= 180.0) {
            heading += 90.0
        }
        // centre of arc circle
        val centre = SphericalUtil.computeOffset(midpoint, centreOffset, heading)
        // the initial angle that we will use to calculate coordinates
        heading = SphericalUtil.computeHeading(centre, source)
        // Angular step per sample: if the centre-to-source bearing is 10 and the
        // centre-to-destination bearing is 50, each step is 0.4 degrees.
        val deltaTheta = (SphericalUtil.computeHeading(centre, destination) - heading) / 100
        val pattern = arrayListOf<PatternItem>(Dash(20f), Gap(15f))
        // Starts at 1, so the source point itself is not added; i = 100 lands on the destination
        // bearing.
        for (i in 1..100) {
            options.add(SphericalUtil.computeOffset(centre, radius, heading + deltaTheta * i))
        }

        // Geodesic is off because the points already trace the curve, so the segments between them
        // are drawn straight.
        options.pattern(pattern).width(6f).geodesic(false).color(Color.BLACK)
        options.startCap(RoundCap())
        options.endCap(RoundCap())

        return map?.addPolyline(options)
    }


    /**
     * Draws a straight dashed line from source to destination as 10000 evenly spaced points; all
     * four coordinates must be non-null, otherwise it returns null.
     */
    fun drawDashedLine(aerialPathData: AerialPathData): Polyline? {
        val line = PolylineOptions()
        val sourceLong = aerialPathData.source?.longitude
        val sourceLat = aerialPathData.source?.latitude
        val destLong = aerialPathData.destination?.longitude
        val destLat = aerialPathData.destination?.latitude

        if (sourceLong != null && sourceLat != null &&
            destLong != null && destLat != null) {

            val source = LatLng(sourceLat, sourceLong)
            val destination = LatLng(destLat, destLong)

            //the distance between the points
            val distance = SphericalUtil.computeDistanceBetween(source, destination)

            //the angle between the points
            val heading = SphericalUtil.computeHeading(source, destination)

            val pattern = arrayListOf<PatternItem>(Dash(20f), Gap(15f))
            // Spacing per sample: for a 2000 m path each step is 0.2 m, and step 10000 reaches the
            // destination; the source itself is not added.
            val interval = distance / 10000

            for (i in 1..10000) {
                line.add(SphericalUtil.computeOffset(source, i * interval, heading))
            }
            line.pattern(pattern)
                .width(6f)
                .geodesic(false)
                .color(ResourceUtils.getColor(R.color.color_disabled_grey_with_alpha))

            line.startCap(RoundCap())
            line.endCap(RoundCap())

            return map?.addPolyline(line)
        }
        return null
    }
}
