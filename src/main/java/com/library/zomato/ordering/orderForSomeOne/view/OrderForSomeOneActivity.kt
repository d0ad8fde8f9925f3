package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * The page where the user orders for someone else: it shows the contact sheet, which sets the
 * page's result to the chosen contact's id; its back button goes back.
 */
class OrderForSomeOneActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_for_someone)
        if (savedInstanceState == null) {
            OrderForSomeOneFragment().show(supportFragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "OrderForSomeOneFragment"
    }
}
