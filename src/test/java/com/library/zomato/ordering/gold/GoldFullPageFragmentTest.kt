/*
 * Tests GoldFullPageFragment as a bottom sheet shown from a Host activity that is also its
 * ActionListener. A stub server runs for each test, with MembershipEndpoints reset at the start
 * and at the end. One test follows a deeplink button end to end: the sheet starts a VIEW intent,
 * the package manager resolves it to DeepLinkRouter, the router starts ProHomePageActivity, and
 * that page must request the gold plan page from the server. The other test checks that a
 * send_back_result button passes its inner action to the host and dismisses the sheet without
 * starting anything.
 */
package com.library.zomato.ordering.gold

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.routers.DeepLinkRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoldFullPageFragmentTest {

    /** Shows the sheet the way the home page does: under the tag it looks the sheet up by. */
    class Host : AppCompatActivity(), GoldFullPageFragment.ActionListener {
        /**
         * Every action the sheet hands back through onActionClick, kept in order. The send-back
         * test expects exactly one.
         */
        val results = ArrayList<ActionItemData>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so it is in place when the activity's views
            // are built.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onActionClick(actionItemData: ActionItemData) {
            results += actionItemData
        }
    }

    /**
     * A fresh stub server per test instance. MembershipEndpoints is reset here and again in stop,
     * so each test starts and ends with it reset.
     */
    private val server = StubServer.startForApp().also { MembershipEndpoints.reset() }

    @After
    fun stop() {
        server.stop()
        MembershipEndpoints.reset()
    }

    /**
     * Idles the looper so the show transaction has committed, then returns the sheet found by its
     * tag rather than the instance that was created.
     */
    private fun show(model: GoldFullPageInitModel): Pair<Host, GoldFullPageFragment> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        GoldFullPageFragment.newInstance(model).show(host.supportFragmentManager, "GoldFullPageFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return host to host.supportFragmentManager.findFragmentByTag("GoldFullPageFragment") as GoldFullPageFragment
    }

    private fun button(text: String, action: ActionItemData) = ButtonData().apply {
        this.text = text
        clickAction = action
    }

    @Test
    fun theSheetShowsItsTextsAndItsPlansButtonOpensThePlanPageFromTheServer() {
        // Only the gradient, the title and the second button are set. The gradient's first colour
        // is the one the status bar is later checked against.
        val model = GoldFullPageInitModel(
            bgGradient = GradientColorData(listOf(ColorData(hex = "#2B1E0F"), ColorData(hex = "#000000"))),
            centerTitle = TextData("Welcome to Gold"),
            bottomButton2 = button("See plans", ActionItemData("deeplink", DeeplinkActionData("zomato://gold_plan?source=gold_full_page")))
        )
        val (host, sheet) = show(model)

        assertEquals("Welcome to Gold", sheet.centerTitle!!.text.toString())
        // The sheet's view sits inside the bottom sheet container. That container's behaviour must
        // be expanded, with a peek height equal to AtomicViewUtils.getMaxSheetHeight().
        val behavior = BottomSheetBehavior.from(sheet.requireView().parent as View)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertEquals(AtomicViewUtils.getMaxSheetHeight(), behavior.peekHeight)
        // The status bar colour is read only after the clock moves 600 ms. The expected value is
        // #2B1E0F with an opaque alpha byte.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertEquals(0xFF2B1E0F.toInt(), host.window.statusBarColor)

        sheet.bottomButton2!!.performClick()
        // The deeplink leaves the sheet as an ACTION_VIEW intent whose data is the URI.
        val link = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("zomato://gold_plan?source=gold_full_page", link.dataString)
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity shows that the manifest routes this URI to DeepLinkRouter. The router is
        // then launched with a copy of the intent aimed at it explicitly.
        assertEquals(DeepLinkRouter::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(link).setClass(app, DeepLinkRouter::class.java)).setup().get()
        // The router must go on to the Pro home page, which is built so that it starts its load.
        val page = shadowOf(router).nextStartedActivity
        assertEquals(ProHomePageActivity::class.java.name, page.component?.className)
        Robolectric.buildActivity(ProHomePageActivity::class.java, page).setup()
        // Polls for up to ten seconds. Sleeping lets work on other threads progress, and idling
        // runs anything they post to the main looper. On failure the message lists every request
        // seen.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.requests().none { it.contains("v2/gold/plan_page") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("requests: " + server.requests(), server.requests().any { it.contains("v2/gold/plan_page") })
    }

    @Test
    fun aSendBackResultButtonHandsItsActionToTheHostAndClosesTheSheet() {
        // The host must receive this inner deeplink action unwrapped from send_back_result, and
        // assertSame demands that exact instance.
        val inner = ActionItemData("deeplink", DeeplinkActionData("zomato://gold_history"))
        val (host, sheet) = show(GoldFullPageInitModel(bottomButton1 = button("Done", ActionItemData("send_back_result", inner))))

        sheet.bottomButton1!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(inner, host.results.single())
        // After idling, the sheet is gone from the fragment manager and no activity was started,
        // so the sheet did not open the inner deeplink itself.
        assertNull(host.supportFragmentManager.findFragmentByTag("GoldFullPageFragment"))
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
