package com.zomato.ui.android.beacon

import android.content.Context
import com.zomato.commons.helpers.ResourceUtils

/** What the beacon helpers share: the application context, for intents started outside a screen. */
object BeaconUtils {
    @JvmField
    val appContext: Context = ResourceUtils.getContext()
}
