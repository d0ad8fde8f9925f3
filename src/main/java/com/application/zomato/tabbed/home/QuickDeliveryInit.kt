package com.application.zomato.tabbed.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment

/** Opens quick delivery: the page its deep link names (the feed, or an order's tracking page); [extras] are passed on but not read. */
object QuickDeliveryInit {
    /** The address quick delivery delivers to, as the ordering bridge last set it. */
    var deliveryAddress: UserAddress? = null
        private set

    @JvmStatic
    fun setUserAddress(address: UserAddress) {
        deliveryAddress = address
    }

    @JvmStatic
    fun launchQuickDelivery(context: Context, extras: Bundle?, deeplink: String) {
        val intent = Intent(context, FeedActivity::class.java).setData(Uri.parse(deeplink))
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    /** The quick-delivery feed page, shown in a home sub tab. */
    @JvmStatic
    fun getFeedFragment(): Fragment? = FeedFragment()
}
