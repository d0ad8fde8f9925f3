/*
 * Checks the page shown after a Gold membership is cancelled. The page is built from a page-data
 * model passed in its intent. `open` supplies a title, one section with a header and a button, and
 * a separate cross action. The tests check that the toolbar and header show the model's texts,
 * that the section button starts its link and keeps the page open, and that the cross starts its
 * own link and closes the page.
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RefundGoldFeedbackActivityTest {

    /**
     * Destroyed in `stop` after each test; it is set inside `open`, so a test that never opens the
     * page leaves it null.
     */
    private var controller: ActivityController<RefundGoldFeedbackActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    /**
     * Builds a deeplink action of type "deeplink" whose "url" entry holds `url`.
     */
    private fun deeplink(url: String) = ActionItemData("deeplink", mapOf("url" to url))

    /** The page after a cancellation: one section thanking the user, with a button back to the plans. */
    private fun open(): RefundGoldFeedbackActivity {
        // The section's button links back to the plan page.
        val button = ButtonData().apply {
            text = "Explore Gold plans"
            clickAction = deeplink("zomato://gold_plan")
        }
        val page = GoldCancellationFeedbackPageData(
            pageTitle = "Membership cancelled",
            crossButtonClickAction = deeplink("zomato://gold_history"),
            sectionItems = listOf(
                GoldCancellationFeedbackSectionItem(
                    title = TextData("Your refund is on its way"),
                    subtitle = TextData("It reaches your original payment method in 5 days"),
                    button = button
                )
            )
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), RefundGoldFeedbackActivity::class.java)
            .putExtra("init_model", page)
        // The controller is stored before `setup`, so `stop` can destroy the activity even if a
        // later step throws.
        return Robolectric.buildActivity(RefundGoldFeedbackActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @Test
    fun showsTheSectionAndItsButtonRunsTheButtonAction() {
        val activity = open()

        // The page title from the model appears in the toolbar, not in the section header.
        assertEquals("Membership cancelled", activity.getZToolBar()!!.titleView.text.toString())
        val header = activity.findViewById<MembershipRefundHeaderView>(R.id.header)
        assertEquals("Your refund is on its way", header.titleView.text.toString())
        assertEquals("It reaches your original payment method in 5 days", header.subtitleView.text.toString())
        val button = activity.findViewById<ZButton>(R.id.button)
        assertEquals("Explore Gold plans", button.text.toString())

        button.performClick()

        val started = shadowOf(activity).nextStartedActivity
        // The button's deeplink is started as a view intent whose data is the action's URL.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("zomato://gold_plan"), started.data)
        // The section button leaves the page open, while the cross below closes it.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun crossRunsItsActionAndClosesThePage() {
        val activity = open()

        // The toolbar's left icon is the cross that runs `crossButtonClickAction`.
        activity.getZToolBar()!!.leftIcon.performClick()

        assertEquals(Uri.parse("zomato://gold_history"), shadowOf(activity).nextStartedActivity.data)
        // The cross both starts its link and finishes the page.
        assertTrue(activity.isFinishing)
    }
}
