/*
 * Shows the donation cart inside a single fragment container.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/** Hosts the donation cart (zomato://feeding_india). */
class FeedingIndiaCartActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Adds the fragment only on a fresh start. After recreation, the fragment manager restores
        // the fragment under FRAGMENT_TAG, and adding it again would stack a second cart.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, FeedingIndiaCartFragment(), FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "FeedingIndiaCartFragment"
    }
}
