package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2

/** Quick delivery's page: the [FeedFragment] feed, or the tracking page of the order its link (.../order?order_id=) names. */
class FeedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val orderId = intent.data?.takeIf { it.path == "/order" }?.getQueryParameter("order_id")
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, if (orderId == null) FeedFragment() else CrystalFragmentV2.newInstance(null, orderId)).commit()
        }
    }
}
