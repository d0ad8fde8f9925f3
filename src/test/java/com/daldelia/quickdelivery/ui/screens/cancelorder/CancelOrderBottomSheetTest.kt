package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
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
class CancelOrderBottomSheetTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    private fun showSheet(activity: AppCompatActivity, orderId: String): CancelOrderBottomSheet {
        val sheet = CancelOrderBottomSheet().apply { arguments = bundleOf(CancelOrderBottomSheet.ARG_ORDER_ID to orderId) }
        sheet.show(activity.supportFragmentManager, "CancelOrderBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun theOrderIsCancelledOnceAndASecondCancelShowsTheServersRefusal() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val cancelled = mutableListOf<String?>()
        activity.supportFragmentManager.setFragmentResultListener(CancelOrderBottomSheet.RESULT_KEY, activity) { _, result ->
            cancelled += result.getString(CancelOrderBottomSheet.ARG_ORDER_ID)
        }

        val first = showSheet(activity, "9001")
        first.requireView().findViewById<View>(R.id.cancel_order_button).performClick()
        waitFor { !first.isAdded }
        assertEquals(listOf<String?>("9001"), cancelled)

        val second = showSheet(activity, "9001")
        second.requireView().findViewById<View>(R.id.cancel_order_button).performClick()
        val message = second.requireView().findViewById<TextView>(R.id.cancel_order_message)
        waitFor { message.visibility == View.VISIBLE }
        assertEquals("This order is already cancelled", message.text.toString())
        assertTrue(second.isAdded)
    }
}
