package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import android.view.View
import com.zomato.crystal.data.CrystalOffersData

/**
 * Last stage of the offers radar: the radar is taken off the map and its layer hidden. It runs only while [fragment] is
 * attached and [activity] alive, for [offersData] shown at the marker's [point].
 */
class RadarThirdStageRunnable(
    val fragment: CrystalTopFragmentV2,
    val offersData: CrystalOffersData,
    val point: Point,
    val activity: Activity
) : Runnable {

    override fun run() {
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
        val radar = fragment.radarView ?: return
        radar.isRadarStarted = false
        fragment.radarContainer?.removeView(radar)
        fragment.radarContainer?.visibility = View.GONE
        fragment.radarView = null
    }
}
