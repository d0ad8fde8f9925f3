/*
 * Opens DelightFlowActivity the way its action would. start() is called on a plain opener
 * activity, the intent it starts is captured, and the flow activity is built from that intent. The
 * activity's DelightFlowFragment, found by tag, loads its rows from the stub server. The test
 * waits for the rows, checks both titles, then clicks the fragment's clickTarget and expects the
 * activity to finish.
 */
package com.library.zomato.ordering.home.delightflow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.listing.TextTagItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DelightFlowActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theFlowOpenedByItsActionLoadsItsRowsAndItsCloseIconClosesIt() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The second argument is a JSON string holding the flow id, passed to the flow unchanged.
        val action = OpenDelightFlowActionData(
            HeaderData(title = TextData("A treat for you"), rightIcon = IconData(clickAction = ActionItemData("dismiss_page"))),
            "{\"flow_id\":\"first_order\"}"
        )
        DelightFlowActivity.start(opener, DelightFlowInitModel(action), null)
        // Robolectric only records the intent from start(). The test then launches the flow
        // activity with that intent.
        val intent: Intent = shadowOf(opener).nextStartedActivity
        val activity = Robolectric.buildActivity(DelightFlowActivity::class.java, intent).setup().get()
        // The cast throws if nothing is found, so the activity must add the fragment under this
        // tag during setup.
        val fragment = activity.supportFragmentManager.findFragmentByTag("DelightFlowFragment") as DelightFlowFragment
        val deadline = System.currentTimeMillis() + 10_000
        // The adapter may still be null while the view is set up, so null counts as zero items.
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Every row is cast to TextTagItemData, so a row of any other type fails the test here.
        val rows = fragment.adapter!!.items.map { (it as TextTagItemData).title?.text }
        assertEquals(listOf("Your first order is on us!", "Free delivery on your next 3 orders"), rows)

        // After the click and idling, the activity must be finishing, which matches the header
        // icon's dismiss_page action.
        fragment.clickTarget!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
