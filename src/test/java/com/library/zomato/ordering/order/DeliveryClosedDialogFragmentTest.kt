package com.library.zomato.ordering.order

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.common.OrderSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryClosedDialogFragmentTest {

    @After
    fun reset() {
        OrderSDK.getInstance().clientType = OrderSDK.ClientType.TYPE_ZOMATO
        OrderSDK.getInstance().orderListener = null
    }

    @Test
    fun okayRefreshesASingleRestaurantAppAndHandsTheClosedDeliveryToTheAppOtherwise() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        OrderSDK.getInstance().orderListener = OrderSDK.OrderListener { calls += "app:" + (it === activity) }
        val dialog = DeliveryClosedDialogFragment.newInstance("Not delivering now")
        dialog.listener = DeliveryClosedDialogFragment.Listener { calls += "refresh" }
        dialog.showNow(activity.supportFragmentManager, "closed")

        dialog.onOkayClicked()
        OrderSDK.getInstance().clientType = OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT
        dialog.onOkayClicked()

        assertEquals(listOf("app:true", "refresh"), calls)
    }
}
