/*
 * Checks the refund success page built from a page-data model passed in its intent. One section
 * carries a header title and a button whose deeplink action opens membership history. The test
 * checks that the header shows the section's title, and that a click on the button starts the link
 * and finishes the page.
 */
package com.application.zomato.red.screens.cancelmembership

import android.content.Intent
import android.net.Uri
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackSectionItem
import com.application.zomato.red.screens.cancelmembership.snippets.MembershipRefundHeaderView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class GoldRefundSuccessActivityTest {

    /**
     * Held so `stop` destroys the activity after each test; it stays null if building fails before
     * assignment.
     */
    private var controller: ActivityController<GoldRefundSuccessActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    @Test
    fun buttonRunsItsActionAndClosesThePage() {
        // One section is enough here: its title fills the header, and its button carries the
        // deeplink action.
        val page = GoldCancellationFeedbackPageData(
            pageTitle = "Refund initiated",
            sectionItems = listOf(
                GoldCancellationFeedbackSectionItem(
                    title = TextData("Your refund is on its way"),
                    button = ButtonData().apply {
                        text = "View membership history"
                        // The action's type is "deeplink", and its "url" entry is the link the
                        // button opens.
                        clickAction = ActionItemData("deeplink", mapOf("url" to "zomato://gold_history"))
                    }
                )
            )
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldRefundSuccessActivity::class.java)
            .putExtra("init_model", page)
        val activity = Robolectric.buildActivity(GoldRefundSuccessActivity::class.java, intent)
            .also { controller = it }.setup().get()
        assertEquals("Your refund is on its way", activity.findViewById<MembershipRefundHeaderView>(R.id.header).titleView.text.toString())

        activity.findViewById<ZButton>(R.id.button).performClick()

        // The started intent's data is the action's URL parsed as a URI.
        assertEquals(Uri.parse("zomato://gold_history"), shadowOf(activity).nextStartedActivity.data)
        // Unlike the feedback page's section button, this page's button also finishes the page.
        assertTrue(activity.isFinishing)
    }
}
