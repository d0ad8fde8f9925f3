package com.zomato.android.locationkit.utils

import android.os.Bundle

/**
 * Arguments of a location search fragment built from its starter config.
 */
object LocationBundleUtils {
    @JvmStatic
    fun toBundle(config: LocationSearchActivityStarterConfig): Bundle = StarterConfigUtils.toBundle(config)
}
