package com.library.zomato.ordering.order

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.common.OrderSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun closeMarksTheCloseTapAndDismissesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DeliveryClosedDialogFragment.newInstance("Not delivering now")
        dialog.showNow(activity.supportFragmentManager, "closed")

        (dialog.closedDialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isCloseClicked)
        assertFalse(dialog.closedDialog!!.isShowing)
    }
}
