package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import com.zomato.crystal.data.CrystalOffersData

/**
 * First stage of the offers radar: the radar grows from the marker over one sweep. It runs only while [fragment] is
 * attached and [activity] alive, for [offersData] shown at the marker's [point].
 */
class RadarFirstStageRunnable(
    val fragment: CrystalTopFragmentV2,
    val offersData: CrystalOffersData,
    val point: Point,
    val activity: Activity
) : Runnable {

    override fun run() {
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
        val radar = fragment.radarView ?: return
        radar.scaleX = 0f
        radar.scaleY = 0f
        radar.animate().scaleX(1f).scaleY(1f).setDuration(fragment.crystalRadarTime).start()
    }
}
