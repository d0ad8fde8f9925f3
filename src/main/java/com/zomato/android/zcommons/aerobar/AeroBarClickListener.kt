package com.zomato.android.zcommons.aerobar

/** Runs what tapping an aero bar (an ongoing order or a saved cart) does. */
interface AeroBarClickListener {
    fun onAeroBarClicked(data: AeroBarData)
}
