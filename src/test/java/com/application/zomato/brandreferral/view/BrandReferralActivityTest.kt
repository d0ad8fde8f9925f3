/*
 * Tests the brand referral page reached through the deep-link router. The link opens the page,
 * whose coupon can be collected only once, the back icon finishes the page, and a page whose load
 * failed loads again after a saved-state restore. Each instance starts its own stub server, and
 * membership state is reset before every test. Pages are built from the intents the router queued.
 * The tests then poll until the fragment's view, a started activity or a server request appears.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrandReferralActivityTest {

    /**
     * A server is started for every test instance and stopped in the After hook, so recorded
     * requests do not carry over between tests.
     */
    private val server = StubServer.startForApp()

    @Before
    fun freshUser() = MembershipEndpoints.reset()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * runUntil waits up to 5000 ms. The assert then fails the test while the condition is still
     * false, instead of letting it go on with a half-loaded page.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    private fun fragmentOf(activity: BrandReferralActivity) =
        activity.supportFragmentManager.findFragmentByTag(BrandReferralActivity.FRAGMENT_TAG) as BrandReferralFragment?

    @Test
    fun theDeepLinkOpensTheBrandsPageWhoseCouponCanBeCollectedOnce() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://brand_referral?brand_id=1"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // A link from outside the app opens home under the page.
        val opened = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        assertEquals(listOf(BrandReferralActivity::class.java.name, "com.application.zomato.tabbed.home.HomeActivity"),
            opened.map { it.component?.className })
        val intent = opened[0]

        val activity = Robolectric.buildActivity(BrandReferralActivity::class.java, intent).setup().get()
        waitFor { fragmentOf(activity)?.view != null }
        val root = fragmentOf(activity)!!.requireView()
        assertEquals("Refer Burger Singh", root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(2, root.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // The rows keep the page's side margin, as its button does.
        val row = root.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.title)
        val at = IntArray(2).also { row.getLocationOnScreen(it) }
        // at[0] is the row title's x position on screen, so it must equal exactly one base spacing
        // from the left edge.
        assertEquals(root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), at[0])

        // The collect button is the first child of the first child of the button container.
        val collect = (root.findViewById<LinearLayout>(R.id.button_container).getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        collect.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val collectedPage = shadowOf(activity).nextStartedActivity
        assertEquals(BrandReferralActivity::class.java.name, collectedPage.component?.className)
        val collected = Robolectric.buildActivity(BrandReferralActivity::class.java, collectedPage).setup().get()
        waitFor { fragmentOf(collected)?.view != null }
        assertEquals("Coupon collected", fragmentOf(collected)!!.requireView().findViewById<TextView>(R.id.title).text.toString())

        collect.performClick()
        // The second tap must still send a second collect request, and the button must be enabled
        // again once the reply is handled. Only then is it meaningful to check that no page
        // opened.
        waitFor { server.requests().count { it.contains("v2/brand_referral/collect") } == 2 && collect.isEnabled }
        // The refusal shows a toast and leaves the page as it was, with the button visible and the
        // subtitle unchanged.
        assertEquals("a coupon is collected once", null, shadowOf(activity).peekNextStartedActivity())
        assertEquals("You have already collected this coupon", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, collect.visibility)
        assertEquals("Share the love, get rewarded", root.findViewById<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun theBackIconLeavesThePage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://brand_referral?brand_id=1"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
        val activity = Robolectric.buildActivity(BrandReferralActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        waitFor { fragmentOf(activity)?.view != null }
        val back = fragmentOf(activity)!!.backIcon!!
        assertTrue(back.isShown)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Killed in the background while the page's failure showed, the restored page loads it again. */
    @Test
    fun aPageThatFailedToLoadLoadsWhenRestoredAfterTheAppWasKilled() {
        // Keeps the real page handler so it can be put back before the restore.
        val page = server.handler("v2/brand_referral/page")
        // Every page request now throws, so the page shows its no-content view.
        server.route("v2/brand_referral/page") { throw RuntimeException("down") }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://brand_referral?brand_id=1"))
        val intent = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        val first = Robolectric.buildActivity(BrandReferralActivity::class.java, intent).setup()
        waitFor { first.get().overlay!!.noContentView.isShown }
        first.get().overlay!!.noContentView.button.performClick()
        // The retry tap makes a second page request, which also fails.
        waitFor { server.requests().count { it.contains("v2/brand_referral/page") } == 2 }
        val saved = Bundle()
        // Pauses, saves state and destroys the activity as a background kill would, filling the
        // bundle used for the restore.
        first.pause().saveInstanceState(saved).stop().destroy()

        server.route("v2/brand_referral/page", page)
        // Restored from the saved bundle with the working handler back, the page must load its
        // content rather than stay on the failure.
        val restored = Robolectric.buildActivity(BrandReferralActivity::class.java, intent).setup(saved).get()
        waitFor { fragmentOf(restored)?.view != null }
        assertEquals("Refer Burger Singh", fragmentOf(restored)!!.requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
