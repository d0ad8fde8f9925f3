package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import com.zomato.crystal.data.CrystalOffersData

/**
 * Second stage of the offers radar: the grown radar fades out over one sweep. It runs only while [fragment] is
 * attached and [activity] alive, for [offersData] shown at the marker's [point].
 */
class RadarSecondStageRunnable(
    val fragment: CrystalTopFragmentV2,
    val offersData: CrystalOffersData,
    val point: Point,
    val activity: Activity
) : Runnable {

    override fun run() {
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
        val radar = fragment.radarView ?: return
        radar.animate().alpha(0f).setDuration(fragment.crystalRadarTime).start()
    }
}
