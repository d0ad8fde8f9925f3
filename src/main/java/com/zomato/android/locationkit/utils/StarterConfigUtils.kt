package com.zomato.android.locationkit.utils

import android.os.Bundle

/**
 * Puts a starter config in a fragment's or activity's arguments and reads it back.
 */
object StarterConfigUtils {
    const val KEY_STARTER_CONFIG = "location_search_starter_config"

    @JvmStatic
    fun toBundle(config: LocationSearchActivityStarterConfig): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(KEY_STARTER_CONFIG, config)
        return bundle
    }

    /**
     * Arguments without a config (or none at all) give the default config.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle?): LocationSearchActivityStarterConfig {
        return bundle?.getSerializable(KEY_STARTER_CONFIG) as? LocationSearchActivityStarterConfig
            ?: LocationSearchActivityStarterConfig()
    }
}
