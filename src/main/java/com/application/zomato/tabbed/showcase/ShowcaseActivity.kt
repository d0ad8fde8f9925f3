package com.application.zomato.tabbed.showcase

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.tabbed.home.InstantCartAeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarManager

/**
 * The page the ordering flow opens over the current one to show the instant cart ([showCartDialog]
 * hands it its extras); the cart goes on as an aero bar whose taps [aeroBarClickListener] handles.
 */
class ShowcaseActivity : AppCompatActivity() {

    val aeroBarManager: AeroBarManager? get() = AeroBarManager.instance

    var aeroBarClickListener: AeroBarClickListener? = InstantCartAeroBarClickListener()

    fun onShowcaseActionClicked() {
        finish()
    }
}
