package com.zomato.android.zcommons.genericbottomsheet

import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseGenericBottomSheetTest {

    @Test
    fun aDismissButtonWithADelayClosesTheSheetOnlyOnceTheDelayHasPassed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val data = Gson().fromJson(
            """{"header":{"title":{"text":"Order details"}},"items":[],
                "bottom_button":{"text":"Got it","click_action":{"type":"dismiss","data":{"delay":2}}}}""",
            GenericBottomSheetData::class.java
        )
        val sheet = BaseGenericBottomSheet.newInstance(data, null)
        sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Order details", sheet.title.text.toString())

        // A finger on the button: the touch lands on the button's text and must reach the sheet's listener.
        val button = sheet.bottomButton
        assertTrue(button.width > 0 && button.height > 0)
        val x = button.width / 2f
        val y = button.height / 2f
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(sheet.isAdded)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(sheet.isAdded)
    }
}
