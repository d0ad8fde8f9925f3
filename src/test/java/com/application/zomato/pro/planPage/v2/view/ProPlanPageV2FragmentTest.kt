/*
 * Covers the Gold plan page fragment against a stub server. The page is reached through its deep
 * link, which checks the path from `DeepLinkRouter` to `ProHomePageActivity`. The tests cover the
 * first load, the layout margins, the header images, the help pill's padding, the Join Gold
 * button's cart link, and how the page handles a pull to refresh and a failed load. Failures and
 * changed responses are produced by rerouting `v2/gold/plan_page` on the server;
 * `openedFromTheLink` supplies the loaded fragment and `waitFor` polls until asynchronous loads
 * settle.
 */
package com.application.zomato.pro.planPage.v2.view

import android.view.View
import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProPlanPageV2FragmentTest {

    /**
     * Started per test instance; the reset keeps earlier tests' membership state out of this one.
     */
    private val server = StubServer.startForApp().also { MembershipEndpoints.reset() }

    @After
    fun stop() {
        server.stop()
        MembershipEndpoints.reset()
    }

    /**
     * Unlike the activation code test's helper, this idles the main looper without advancing its
     * clock. It sleeps 20 ms per pass for up to 10 s, then asserts with the server's requests in
     * the message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("requests: " + server.requests(), condition())
    }

    @Test
    fun thePlanLinkOpensThePageAndANonMembersButtonOpensThePlansCart() {
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://gold_plan?source=test").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val page = shadowOf(router).nextStartedActivity
        assertEquals(ProHomePageActivity::class.java.name, page.component?.className)
        val activity = Robolectric.buildActivity(ProHomePageActivity::class.java, page).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") as ProPlanPageV2Fragment
        // The link's query `source=test` reaches the fragment's init model as a one-entry map.
        assertEquals(hashMapOf("source" to "test"), fragment.initModel?.params)
        // Three children in the bottom container mark the end of the first plan page load.
        waitFor { fragment.llBottomContainer.childCount == 3 }

        assertEquals(2, fragment.adapter!!.itemCount)
        assertEquals("Gold 12 months at \u20B9899", fragment.label.text.toString())
        // The plan's benefit rows keep the page's side margin, as its label does.
        val row = fragment.contentLayout!!.getChildAt(0).findViewById<View>(R.id.title)
        val at = IntArray(2).also { row.getLocationOnScreen(it) }
        // An on-screen x equal to `sushi_spacing_base` means the row is inset by exactly one base
        // spacing, as the label is.
        assertEquals(row.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), at[0])
        // Child 1 of the bottom container is the Join Gold button; child 2 is the activation code
        // entry used in the other test class.
        assertEquals("Join Gold", (fragment.llBottomContainer.getChildAt(1) as Button).text.toString())
        (fragment.llBottomContainer.getChildAt(1) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The cart link carries the plan's id and amount as query parameters: 2 and 899 for this
        // stub plan.
        assertEquals("zomato://gold_cart?plan_id=2&plan_amount=899", opened.dataString)
    }

    @Test
    fun theHeaderShowsItsLogoAndHidesTheBackgroundItHasNoImageFor() {
        // The header's logo is shown, while its background image view is gone because the page has
        // no image for it.
        val fragment = openedFromTheLink()
        assertEquals(View.VISIBLE, fragment.headerImageView!!.visibility)
        assertEquals(View.GONE, fragment.headerBgImageView!!.visibility)
    }

    @Test
    fun theHelpPillKeepsItsWordsOffItsEdges() {
        val pill = openedFromTheLink().assistedBuyingController!!.backgroundView
        val base = pill.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        assertEquals(base, pill.paddingEnd)
        // The pill's start padding is one micro spacing larger than its end padding. For example,
        // base 16 and micro 4 would give 20 at the start and 16 at the end.
        assertEquals(base + pill.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), pill.paddingStart)
    }

    @Test
    fun aRefreshedPageWithoutItsBottomContainerTakesTheEarlierButtonsAway() {
        val fragment = openedFromTheLink()

        // Pulled to refresh, the page comes back without a bottom container: Join Gold is no longer offered
        val page = server.handler("v2/gold/plan_page")
        @Suppress("UNCHECKED_CAST")
        server.route("v2/gold/plan_page") { request -> (page.handle(request) as Map<String, Any?>) - "bottom_container" }
        AppTestKit.pullToRefresh(fragment.swipeRefreshLayout!!)
        // The spinner stopping marks the end of the refresh, whether it succeeded or failed.
        waitFor { fragment.swipeRefreshLayout?.isRefreshing == false }
        // The container is hidden rather than left holding the buttons from the first load.
        assertEquals(View.GONE, fragment.llBottomContainer.visibility)
    }

    @Test
    fun aFailedPullStopsTheSpinnerAndKeepsThePlansShown() {
        val fragment = openedFromTheLink()
        // Rerouted after the first load, so only the refresh fails.
        server.route("v2/gold/plan_page") { throw RuntimeException("down") }
        AppTestKit.pullToRefresh(fragment.swipeRefreshLayout!!)
        waitFor { fragment.swipeRefreshLayout?.isRefreshing == false }
        // The two plans from the first load stay bound after the failed refresh.
        assertEquals(2, fragment.adapter!!.itemCount)
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorWhoseRetryShowsThePlans() {
        // Kept so the working page can be routed back before Retry is tapped.
        val page = server.handler("v2/gold/plan_page")
        server.route("v2/gold/plan_page") { throw RuntimeException("down") }
        // `shown = false` because a failed first load never fills the bottom container, so waiting
        // for three children would time out.
        val fragment = openedFromTheLink(shown = false)
        waitFor { fragment.overlay.noContentView.isShown }
        // The progress bar is hidden once the error view is shown.
        assertEquals(View.GONE, fragment.overlay.progressBar.visibility)

        server.route("v2/gold/plan_page", page)
        fragment.overlay.noContentView.button.performClick()
        // Passes once the retried load has bound two plans and hidden the overlay.
        waitFor { fragment.adapter!!.itemCount == 2 && !fragment.overlay.isShown }
    }

    /** The plan page opened by its link, with its bottom container's buttons shown unless [shown] is false. */
    private fun openedFromTheLink(shown: Boolean = true): ProPlanPageV2Fragment {
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://gold_plan?source=test").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val activity = Robolectric.buildActivity(ProHomePageActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") as ProPlanPageV2Fragment
        // Waits for three children in the bottom container only when the caller expects a
        // successful first load.
        if (shown) waitFor { fragment.llBottomContainer.childCount == 3 }
        return fragment
    }
}
