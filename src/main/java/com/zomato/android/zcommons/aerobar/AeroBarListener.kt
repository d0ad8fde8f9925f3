package com.zomato.android.zcommons.aerobar

/** Hears taps on an aero bar: its right button ([onItemClicked]) or its body ([onAeroBarClicked]). */
interface AeroBarListener {
    fun onItemClicked(data: AeroBarData)
    fun onAeroBarClicked(data: AeroBarData)
}
