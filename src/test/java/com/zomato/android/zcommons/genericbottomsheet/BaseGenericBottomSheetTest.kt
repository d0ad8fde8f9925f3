/*
 * Robolectric tests that show a BaseGenericBottomSheet, built from GenericBottomSheetData parsed
 * with Gson, in a bare AppCompatActivity and then drive it with real touch events on its bottom
 * button. Each test shows the sheet through the activity's fragment manager and idles the main
 * looper so the show transaction and view creation run. It then taps and checks the result: a
 * delayed close, a download that takes a tap again after the completion broadcast, a nested action
 * passed to a registered handler before the sheet closes, or an immediate close when there is
 * nothing to show. The tap helper sends a down and an up at the button's center and then idles the
 * looper, so posted click work finishes before the assertions.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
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

/**
 * The Robolectric runner supplies the Android framework, the main looper shadow and the
 * DownloadManager shadow that these tests rely on.
 */
@RunWith(RobolectricTestRunner::class)
class BaseGenericBottomSheetTest {

    @Test
    fun aDismissButtonWithADelayClosesTheSheetOnlyOnceTheDelayHasPassed() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the sheet.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The JSON uses the server's snake_case keys, and the dismiss action's data carries a
        // delay of 2. The idle steps below bound the close between 1900 and 2100 ms after the tap.
        val data = Gson().fromJson(
            """{"header":{"title":{"text":"Order details"}},"items":[],
                "bottom_button":{"text":"Got it","click_action":{"type":"dismiss","data":{"delay":2}}}}""",
            GenericBottomSheetData::class.java
        )
        // The second argument is the handler tag: null here, unlike the call test, which passes a
        // registered tag.
        val sheet = BaseGenericBottomSheet.newInstance(data, null)
        sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
        // Idling runs the pending show transaction and the sheet's view creation; without it,
        // title and bottomButton would not be ready to read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Order details", sheet.title.text.toString())

        // A finger on the button: the touch lands on the button's text and must reach the sheet's listener.
        val button = sheet.bottomButton
        // A zero-sized button would put the touch at 0,0, and the test would then fail for layout
        // reasons rather than for click behaviour.
        assertTrue(button.width > 0 && button.height > 0)
        val x = button.width / 2f
        val y = button.height / 2f
        // A down at time 0 and an up at time 10 at the same center point make a click. Unlike
        // performClick, this goes through the view's own touch handling.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        // 1900 ms is just short of the delay, so the sheet must still be attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(sheet.isAdded)

        // Another 200 ms brings the total to 2100 ms, past the delay, so the delayed dismiss has
        // run and the fragment has been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aDownloadButtonTakesATapAgainOnceItsDownloadHasEnded() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val data = Gson().fromJson(
            """{"header":{"title":{"text":"Your invoice"}},"items":[],
                "bottom_button":{"text":"Download invoice","click_action":{"type":"download_and_share",
                "data":{"url":"https://files.example/invoice.pdf","file_name":"invoice.pdf"}}}}""",
            GenericBottomSheetData::class.java
        )
        val sheet = BaseGenericBottomSheet.newInstance(data, null)
        sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow DownloadManager records enqueued requests instead of downloading, so
        // requestCount counts the taps that reached the download.
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

        // The first tap must enqueue exactly one request, with the URL taken from the action's
        // data.
        tap(sheet.bottomButton)
        assertEquals(1, downloads.requestCount)
        assertEquals("https://files.example/invoice.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
        // The system download manager reports the download ended (it did not download here).
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        // Idling delivers the broadcast on the main looper before the second tap.
        shadowOf(Looper.getMainLooper()).idle()

        // A second request shows that the button accepted a tap again after the completion
        // broadcast.
        tap(sheet.bottomButton)
        assertEquals(2, downloads.requestCount)
    }

    @Test
    fun aCallButtonThatClosesTheSheetFirstStartsTheCallItCarries() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Collects the action types the registered handler receives, in order. The elements are
        // nullable because actionItemData may be null.
        val ran = ArrayList<String?>()
        // Registering under a tag used only by this test routes the sheet's clicks to the
        // recording handler, because the sheet below is created with the same tag.
        ClickActionHandlerRegistry.register("gbs_call_test", object : BaseCommonsClickActionHandler {
            override fun handleClickAction(actionItemData: ActionItemData?, activity: Activity?, callback: ActionItemCallback?, configData: Any?, flowType: FLOW_TYPE) {
                ran.add(actionItemData?.actionType)
            }
        })
        // dismiss_page wraps a nested mask_call action in its data.
        val data = Gson().fromJson(
            """{"header":{"title":{"text":"Call your rider"}},"items":[],
                "bottom_button":{"text":"Call","click_action":{"type":"dismiss_page","data":{"type":"mask_call"}}}}""",
            GenericBottomSheetData::class.java
        )
        val sheet = BaseGenericBottomSheet.newInstance(data, "gbs_call_test")
        sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
        shadowOf(Looper.getMainLooper()).idle()

        tap(sheet.bottomButton)
        // The handler saw the nested mask_call type exactly once and never saw dismiss_page
        // itself.
        assertEquals(listOf<String?>("mask_call"), ran)
        // The same tap also closed the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aSheetWithNeitherItemsNorAUrlClosesWithoutShowing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With only a header, the parsed data has no items and no api data to fetch.
        val data = Gson().fromJson("""{"header":{"title":{"text":"Order details"}}}""", GenericBottomSheetData::class.java)
        val sheet = BaseGenericBottomSheet.newInstance(data, null)
        sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
        shadowOf(Looper.getMainLooper()).idle()
        // A single idle is enough for the sheet to remove itself without ever staying attached.
        assertFalse(sheet.isAdded)
    }

    /**
     * Sends the same down and up pair as the first test, then idles so posted click work and
     * fragment transactions finish before the caller asserts.
     */
    private fun tap(button: View) {
        val x = button.width / 2f
        val y = button.height / 2f
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
