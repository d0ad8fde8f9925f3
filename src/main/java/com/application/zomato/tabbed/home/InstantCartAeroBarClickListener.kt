package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zdatakit.utils.Utils

/** A tap on the instant cart's aero bar opens the cart's deeplink. */
class InstantCartAeroBarClickListener : AeroBarClickListener {
    override fun onAeroBarClicked(data: AeroBarData) {
        Utils.openDeeplink(ResourceUtils.appContext, data.deeplink, null)
    }
}
