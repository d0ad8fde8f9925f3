/*
 * Tests the subscription page, which SubscriptionActivity builds from a SubscriptionsInitModel
 * whose init action names the page endpoint and a post body choosing a plan. Each test waits for
 * the fragment's footer to become visible as the sign the page has loaded. The first test checks
 * list counts, the footer title, the page title, edge-to-edge insets and the status bar, and the
 * cart link the footer button opens. The others open the page from its deep link, and check on a
 * visible activity that the benefits and footer both fit on screen with the side margin. The last
 * checks that after a failed load the overlay's retry succeeds once the endpoint works again.
 */
package com.application.zomato.subscription.view

import android.content.Intent
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    /**
     * A server is started for each test instance; membership state is reset before each test, and
     * AppTestKit.stop shuts the server down after it.
     */
    private val server = StubServer.startForApp()

    @Before
    fun freshUser() = MembershipEndpoints.reset()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * The condition is asserted once more after the wait, so the test fails at this point if it
     * never became true.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun thePageOffersThePlanOfItsInitActionAndItsButtonOpensThatPlansCart() {
        // plan_id=1 in the post body picks the 3 month plan at 299 that the footer title must
        // show.
        val initModel = SubscriptionsInitModel(initAction = ApiCallActionData(url = "v2/subscription/page", postBody = "plan_id=1"))
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java).putExtra("init_model", initModel)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SubscriptionFragment") as SubscriptionFragment
        val root = fragment.requireView()
        waitFor { root.findViewById<View>(R.id.footer).visibility == View.VISIBLE }

        // Three benefit rows in the main list, and one row in the header list.
        assertEquals(3, root.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(1, root.findViewById<RecyclerView>(R.id.header_recycler_view).adapter!!.itemCount)
        assertEquals("Gold 3 months at \u20B9299", root.findViewById<TextView>(R.id.footer_top_title).text.toString())
        assertEquals("Gold", activity.title.toString())
        // The edge-to-edge page keeps its title bar below a clear status bar, whose icons are dark.
        val pageRoot = activity.toolbar!!.parent as View
        // A 60 px status-bar inset is dispatched to the toolbar's parent, and it must become that
        // view's top padding, keeping the title bar below the status bar.
        pageRoot.dispatchApplyWindowInsets(WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 60, 0, 0)).build())
        assertEquals(60, pageRoot.paddingTop)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        // isAppearanceLightStatusBars being true means the status bar icons are drawn dark.
        assertTrue(WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars)

        root.findViewById<View>(R.id.footer_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The cart link carries the plan id and the same 299 amount the footer shows.
        assertEquals("zomato://gold_cart?plan_id=1&plan_amount=299", opened.dataString)
    }

    @Test
    fun itsDeepLinkOpensThePageWithTheLongestPlan() {
        // The bare link names no plan, and the page must then pick the 12 month plan at 899.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://subscription"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, opened).setup().get()
        val root = (activity.supportFragmentManager.findFragmentByTag("SubscriptionFragment") as SubscriptionFragment).requireView()
        waitFor { root.findViewById<View>(R.id.footer).visibility == View.VISIBLE }

        assertEquals("Gold 12 months at \u20B9899", root.findViewById<TextView>(R.id.footer_top_title).text.toString())
    }

    @Test
    fun thePlansBenefitsShowAboveItsFooter() {
        val initModel = SubscriptionsInitModel(initAction = ApiCallActionData(url = "v2/subscription/page", postBody = "plan_id=1"))
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java).putExtra("init_model", initModel)
        // visible() attaches the window, so views get real sizes and getGlobalVisibleRect can
        // report what is on screen.
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().visible().get()
        val root = (activity.supportFragmentManager.findFragmentByTag("SubscriptionFragment") as SubscriptionFragment).requireView()
        val benefits = root.findViewById<RecyclerView>(R.id.recycler_view)
        // childCount counts rows attached to the list, so this waits for all three benefits to be
        // laid out, not only bound, as well as for the footer.
        waitFor { benefits.childCount == 3 && root.findViewById<View>(R.id.footer).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idle()

        val firstBenefit = benefits.getChildAt(0).findViewById<TextView>(R.id.title)
        assertEquals("Free delivery", firstBenefit.text.toString())
        // getGlobalVisibleRect returns false when no part of a view is visible, so both the first
        // benefit and the footer button must be on screen at once.
        assertTrue("the benefits had no room above the footer", firstBenefit.getGlobalVisibleRect(Rect()))
        assertTrue(root.findViewById<View>(R.id.footer_button).getGlobalVisibleRect(Rect()))
        // The footer's background still covers the footer.
        assertEquals(root.findViewById<View>(R.id.footer).height, root.findViewById<View>(R.id.footer_background).height)
        // The benefits keep the page's side margin, as the plan's header above them does.
        val at = IntArray(2).also { firstBenefit.getLocationOnScreen(it) }
        // The first benefit's x must equal the page side spacing.
        assertEquals(root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), at[0])
    }

    @Test
    fun theOverlaysRetryLoadsThePageAgain() {
        // The working handler is kept so it can be put back after the failure.
        val page = server.handler("v2/subscription/page")
        // Every page request throws, so the fragment must fall back to its overlay with a retry
        // button.
        server.route("v2/subscription/page") { throw RuntimeException("down") }
        val initModel = SubscriptionsInitModel(initAction = ApiCallActionData(url = "v2/subscription/page", postBody = "plan_id=1"))
        val intent = Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java).putExtra("init_model", initModel)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SubscriptionFragment") as SubscriptionFragment
        waitFor { fragment.overlay!!.noContentView.button.isShown }

        // With the working handler restored, the retry must load the page and show the footer.
        server.route("v2/subscription/page", page)
        fragment.overlay!!.noContentView.button.performClick()
        waitFor { fragment.requireView().findViewById<View>(R.id.footer).visibility == View.VISIBLE }
    }
}
