package com.library.zomato.ordering.databinding

import android.app.Activity
import android.view.LayoutInflater
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each binding's bind throws on the first view id its layout lacks or types differently. */
@RunWith(RobolectricTestRunner::class)
class OrderingLayoutBindingsTest {

    private val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun everyLayoutHoldsTheViewsItsBindingLooksUp() {
        LayoutUpdateOrderSchedulePromtBinding.inflate(inflater)
        LayoutV2CartOfferAvailableStripBinding.inflate(inflater)
        FragmentTvShowDetailBottomSheetBinding.inflate(inflater)
        ShimmerMenuGroceryBinding.inflate(inflater)
        ShimmerMenuIntercityBinding.inflate(inflater)
        ShimmerMenuNewBinding.inflate(inflater)
    }
}
