/*
 * Chooses between two screens on creation. A link to /order with an order_id fills the whole
 * window with the order page. Anything else inflates the feed layout, wires its back and address
 * views, keeps the address text in step with the current location and adds the feed fragment.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.loginConsent.ClickDispatchListener
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.zomato.android.locationkit.utils.LocationKit

/**
 * Quick delivery's page: the [FeedFragment] feed under a back control and the app's delivery address (a tap opens
 * the address book), or the tracking page of the order its link (.../order?order_id=) names.
 */
class FeedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null unless the intent has data whose path is exactly /order and which carries order_id;
        // a path of /order/ or a missing parameter falls through to the feed.
        val orderId = intent.data?.takeIf { it.path == "/order" }?.getQueryParameter("order_id")
        if (orderId != null) {
            // After a recreation the fragment manager restores the fragment itself, so adding it
            // only on a fresh start keeps a single copy.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(android.R.id.content, CrystalFragmentV2.newInstance(null, orderId)).commit()
            }
            return
        }
        setContentView(R.layout.activity_quick_delivery_feed)
        findViewById<TextView>(R.id.qd_feed_back).setOnClickListener(ViewClickDispatcher(this, 6))
        val address = findViewById<TextView>(R.id.qd_feed_address)
        address.setOnClickListener(ClickDispatchListener(this, 5))
        LocationKit.getInstance().locationManager.locationLiveData.observe(this) { address.text = it?.entityTitle ?: it?.displayTitle }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.qd_feed_container, FeedFragment()).commit()
        }
    }
}
