package com.zomato.cartkit.genericOfferWall.view

import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * The offer wall page a cart opens for its promos ("dining_promo_init_model" of the intent). The
 * picked promo goes back to the cart as "selected_promo_init_model" of the result.
 */
class GenericOfferWallActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
    }
}
