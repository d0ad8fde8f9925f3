package com.library.zomato.ordering.newpromos.view

import android.os.Bundle
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The cart's offers page: hosts [PromoFragmentV2] with the intent's extras ("init_model") as its arguments. */
class PromoActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PromoFragmentV2().apply { arguments = intent.extras })
                .commitNow()
        }
    }
}
