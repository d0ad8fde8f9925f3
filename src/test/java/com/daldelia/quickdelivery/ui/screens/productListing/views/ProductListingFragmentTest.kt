package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductListingFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theCategorysProductsLoadAndEachAddCountsOneMoreUnitInTheCart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProductListingFragment.newInstance("dairy")).commitNow()
        val list = activity.findViewById<LinearLayout>(R.id.qd_product_list)
        val deadline = System.currentTimeMillis() + 5000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, list.childCount)
        assertEquals("Milk", list.getChildAt(0).findViewById<TextView>(R.id.qd_product_name).text.toString())

        list.getChildAt(0).findViewById<Button>(R.id.qd_product_add).performClick()
        list.getChildAt(0).findViewById<Button>(R.id.qd_product_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2", list.getChildAt(0).findViewById<Button>(R.id.qd_product_add).text.toString())
        assertTrue(QuickDeliveryLib.cartRepository().cartItems.value!!.any { it.productId == 101 && it.quantity == 2 })
    }
}
