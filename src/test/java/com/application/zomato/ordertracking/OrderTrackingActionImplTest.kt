package com.application.zomato.ordertracking

import com.google.gson.Gson
import com.zomato.crystal.data.ActiveOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderTrackingActionImplTest {

    @Test
    fun anAddedOrderIsFoundByItsIdAndNoOtherIs() {
        OrderTrackingActionImpl.addOrder("res-7", "ord-1", "v-2", "a-3")

        var saved: String? = null
        val deadline = System.currentTimeMillis() + 5000
        while (saved == null && System.currentTimeMillis() < deadline) {
            saved = OrderTrackingActionImpl.getOrderWithOrderID("ord-1")
            if (saved == null) Thread.sleep(20)
        }

        assertEquals(ActiveOrder("ord-1", "res-7", "v-2", "a-3"), Gson().fromJson(saved, ActiveOrder::class.java))
        assertNull(OrderTrackingActionImpl.getOrderWithOrderID("ord-2"))
    }
}
