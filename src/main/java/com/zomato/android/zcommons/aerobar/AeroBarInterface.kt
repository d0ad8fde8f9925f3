package com.zomato.android.zcommons.aerobar

import androidx.lifecycle.MutableLiveData

/** A screen that shows aero bars: the [AeroBarManager] posts the bar to show into [getAeroBarData]. */
interface AeroBarInterface {
    fun getAeroBarData(): MutableLiveData<AeroBarData>
    fun showAeroBar() {}
    fun refreshAeroBar() {}
}
