package com.zomato.android.locationkit.utils

import android.os.Bundle

/**
 * Helpers for opening the location search fragment.
 */
object LocationSearchUtils {
    @JvmStatic
    fun getBundle(config: LocationSearchActivityStarterConfig): Bundle = StarterConfigUtils.toBundle(config)
}
