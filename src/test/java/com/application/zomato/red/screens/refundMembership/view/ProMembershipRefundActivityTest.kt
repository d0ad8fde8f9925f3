/*
 * Exercises the cancel-membership page against the test server along two paths. In the first, a
 * bought plan lets the fragment bind its action button, and clicking it ends the membership and
 * finishes the page. The link the page then starts is passed through DeepLinkRouter into the
 * feedback screen, whose header quotes the refunded amount. In the second, with no plan bought,
 * the fragment's overlay shows a no-content view with a retry button and a toast is shown. Buying
 * a plan and pressing retry then hides the overlay and loads the list.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.screens.cancelmembership.snippets.MembershipRefundHeaderView
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProMembershipRefundActivityTest {

    private lateinit var server: StubServer
    /**
     * The Robolectric application, used as the context of the router intent built in the first
     * test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MembershipEndpoints.reset()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        MembershipEndpoints.reset()
    }

    /**
     * Every wait in this class shares the same 10 second limit.
     */
    private fun waitFor(done: () -> Boolean) = runUntil(10_000, done)

    /** A paid 3 month plan, bought as the cart does: the order placed, then paid. */
    private fun buyPlan() = AppTestKit.buyGoldPlan(server, "1", "352.82")

    @Test
    fun theCancelButtonEndsTheMembershipAndClosesThePage() {
        buyPlan()
        val activity = Robolectric.buildActivity(ProMembershipRefundActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProMembershipRefundFragment") as ProMembershipRefundFragment
        // The action button's currentData is non-null only once the page's data is bound, so it
        // marks the end of loading.
        waitFor { fragment.actionButton?.currentData != null }
        val button = fragment.actionButton as ZButton
        assertEquals("requests: " + server.requests(), "Cancel membership", button.text.toString())
        assertEquals("Cancel Gold membership", activity.title.toString())
        // The bought plan gives exactly two rows in the page's adapter.
        assertEquals(2, fragment.getAdapter().itemCount)
        // The plan's rows keep the page's side margin, as the disclaimer and button under them do.
        val row = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.title)
        val at = IntArray(2).also { row.getLocationOnScreen(it) }
        // The x of the first row's title must equal the base spacing, the same margin the
        // disclaimer and button use.
        assertEquals(row.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), at[0])

        button.performClick()
        // Cancelling waits on the server, so the page finishes only after the answer arrives.
        waitFor { activity.isFinishing }

        assertTrue("requests: " + server.requests(), activity.isFinishing)
        // memberPlan() returning null shows the server no longer holds a plan for the user.
        assertNull(MembershipEndpoints.memberPlan())
        // The answer's link opens the page after a cancellation, through the app's router.
        val link = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity!!.dataString
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", link).putExtra("isSourceInApp", true)).setup().get()
        val feedback = Robolectric.buildActivity(RefundGoldFeedbackActivity::class.java,
            org.robolectric.Shadows.shadowOf(router).nextStartedActivity).setup().get()
        // The header must quote the same 352.82 that buyPlan paid.
        assertEquals("Refund \u20b9352.82 is on its way",
            feedback.findViewById<MembershipRefundHeaderView>(R.id.header).titleView.text.toString())
        assertEquals("View membership history", feedback.findViewById<ZButton>(R.id.button).text.toString())
    }

    @Test
    fun withNoMembershipTheErrorOverlayShowsAndItsRetryLoadsThePage() {
        val activity = Robolectric.buildActivity(ProMembershipRefundActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProMembershipRefundFragment") as ProMembershipRefundFragment
        // The overlay is captured once, so the same view is checked before and after the retry.
        val overlay = fragment.overlay!!
        waitFor { overlay.noContentView.isShown }
        assertTrue("requests: " + server.requests(), overlay.noContentView.button.isShown)
        // With nothing bought, the page both shows the overlay and toasts the reason.
        assertEquals("You have no membership to cancel", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // The plan is bought only after the failure, so the retry must fetch again rather than
        // reuse the failed result.
        buyPlan()
        overlay.noContentView.button.performClick()
        waitFor { fragment.actionButton?.currentData != null }

        // A GONE overlay and two rows show that the retry produced the same page as a normal load.
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(2, fragment.getAdapter().itemCount)
    }
}
