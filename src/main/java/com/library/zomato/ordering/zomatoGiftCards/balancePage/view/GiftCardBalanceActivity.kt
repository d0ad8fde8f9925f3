package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Bundle
import android.widget.FrameLayout
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** Hosts the gift card balance page. */
class GiftCardBalanceActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.list_container }
        setContentView(container)
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, GiftCardBalanceFragment(), TAG)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "GiftCardBalanceFragment"
    }
}
