package com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature

import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/** The page that shows all items of a restaurant page's section; its back button ([handleClick]) closes it. */
class SeeAllHelperActivity : ZToolBarActivity() {

    companion object {
        @JvmStatic
        fun handleClick(activity: SeeAllHelperActivity) {
            activity.onBackPressed()
        }
    }
}
