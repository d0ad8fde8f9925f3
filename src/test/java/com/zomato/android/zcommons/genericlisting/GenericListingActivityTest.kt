/*
 * End-to-end Robolectric tests of the generic listing page, run against the app stub server
 * started by AppTestKit.startForHome. The first test opens GenericListingActivity for the
 * collections category, waits for the fragment's adapter to fill, lays out the RecyclerView by
 * hand, and checks the first header row, its left offset, the toolbar title and the list
 * background. The second test starts from a referral deep link and routes it through
 * DeepLinkRouter to HomeActivity. It taps the referral sheet's second button and follows the
 * emitted zomato link back through the router into GenericListingActivity. There it checks the
 * pull-to-refresh line placed in the container above the list.
 */
package com.zomato.android.zcommons.genericlisting

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import org.robolectric.RuntimeEnvironment
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericListingActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestKit.startForHome()
    }

    @After
    fun tearDown() {
        AppTestKit.stop(server)
    }

    @Test
    fun theListingPageLoadsItsCategoryAndShowsAHeaderPerPlace() {
        // The listing is opened by URL path and query string, with every remaining argument null.
        val intent = GenericListingActivity.newIntent(
            RuntimeEnvironment.getApplication(), "v2/generic-listing-page", "category=collections",
            null, null, null, null, null
        )
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        // The fragment is found by its class's simple name used as a tag.
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(GenericListingFragment::class.java.simpleName) as GenericListingFragment
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the adapter exists and has items, or until 10 s pass. itemCount is null
        // while the adapter is not set.
        while (fragment.adapter?.itemCount.let { it == null || it == 0 } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val recyclerView = fragment.recyclerView!!
        // The activity was not made visible, so the list gets no layout pass of its own. Measuring
        // and laying it out in a 1080x1920 box creates the view holders read below.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)

        // The first row must be a SnippetHeaderType4View; otherwise the cast throws.
        val first = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as SnippetHeaderType4View
        assertEquals("requests: " + server.requests(), "Best of Connaught Place", first.currentData?.title?.text)
        // The header's words keep the base spacing from the screen's left edge, not the list's femto padding.
        val base = activity.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base)
        // The row's left edge equals the base spacing.
        assertEquals(base, first.left)
        // The adapter shows exactly the rows the view model holds.
        assertEquals(fragment.adapter!!.itemCount, fragment.viewModel!!.getRvLiveData().value!!.size)
        // The answer's header_title is the page's title.
        assertEquals("Collections in Delhi NCR", activity.getZToolBar()?.titleView?.text?.toString())
        // The list background must be a ColorDrawable of sushi_grey_050; any other drawable makes
        // the safe cast return null and the assertion fail.
        assertEquals(activity.getColor(com.application.zomato.R.color.sushi_grey_050), (recyclerView.background as? android.graphics.drawable.ColorDrawable)?.color)
    }

    @Test
    fun theReferralSheetsSeeAllOffersOpensTheOffersPageWithItsPullToRefreshLineAboveTheList() {
        val referral = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://nu_referral?referral_code=ASHA50"))
        // The router handles the referral intent, and the activity it starts next is the intent
        // HomeActivity is built from.
        val homeController = Robolectric.buildActivity(HomeActivity::class.java,
            shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, referral).setup().get()).nextStartedActivity).setup()
        val home = homeController.get()
        var sheet: BaseGenericBottomSheet? = null
        val shown = System.currentTimeMillis() + 10_000
        // The sheet is looked up again on each pass because it appears some time after home
        // starts. The loop ends once its second button is shown, or after 10 s.
        while (sheet?.bottomButton2?.isShown != true && System.currentTimeMillis() < shown) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            sheet = home.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as? BaseGenericBottomSheet
        }
        // If the wait timed out, sheet is still null here and the test fails with a
        // NullPointerException.
        sheet!!.bottomButton2.performClick()
        // nextStartedActivity returns the started intents one at a time, and intents with other
        // schemes are skipped. When none is left, the sequence ends and first throws
        // NoSuchElementException.
        val link = generateSequence { shadowOf(home).nextStartedActivity }.first { it.scheme == "zomato" }
        assertEquals("zomato://generic_listing?category=offers", link.dataString)
        // Home is torn down before the link is followed through a new router.
        homeController.destroy()
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        assertEquals(GenericListingActivity::class.java.name, intent.component?.className)
        // visible() attaches the views to a window, so the pull-to-refresh container can lay out
        // its children.
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(GenericListingFragment::class.java.simpleName) as GenericListingFragment
        val container = fragment.ptrViewContainer!!
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the line has been added to the container, or until 10 s pass.
        while (container.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val line = container.getChildAt(0) as SnippetHeaderType4View
        assertEquals("requests: " + server.requests(), "Pull down for new offers in Delhi NCR", line.currentData?.title?.text)
        // The line's words keep the base spacing from the screen's sides.
        assertEquals(activity.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base), container.paddingLeft)
    }
}
