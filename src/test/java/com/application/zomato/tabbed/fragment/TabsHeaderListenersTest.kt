/*
 * Robolectric tests that call the listeners of TabsFragment's header directly, with no animation
 * running: the curtain's end listener, the banner height listener, the app bar's scroll effect on
 * the sub-tab strip's top margin, and the app bar's fill colour. Each test gets a new activity
 * with a fresh fragment committed into it.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.zomato.android.zcommons.tabbed.data.CurtainData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabsHeaderListenersTest {

    /**
     * Built anew for each test instance, so no view state carries over between tests.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = TabsFragment.newInstance("home", "delivery", null).also {
        // commitNow creates the fragment's views at once, so the tests can reach containerLayout
        // and the app bar as soon as the instance exists.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * Start and end are equal and the play time is 0, so animatedValue is exactly value; a
     * listener reads that value as if the animation were at that point.
     */
    private fun animatorAt(value: Int) = ValueAnimator.ofInt(value, value).apply { currentPlayTime = 0 }

    @Test
    fun theCurtainsEndHidesTheHeaderThenRunsItsHideAction() {
        // Made visible first so that the change to GONE is observable.
        fragment.containerLayout!!.visibility = View.VISIBLE
        fragment.searchHeaderData = SearchSnippetHeaderData(
            curtainData = CurtainData(ActionItemData("deeplink", "zomato://home?tab=dineout")),
        )

        CurtainEndAnimatorListener(fragment).onAnimationEnd(animatorAt(0))

        assertEquals(View.GONE, fragment.containerLayout!!.visibility)
        // The curtain's hide action is a deeplink, and it starts an activity whose data is the
        // link's uri.
        assertEquals(Uri.parse("zomato://home?tab=dineout"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun theBannerGrowsOneStepAheadOfTheViewUpToItsTargetAndNeverShrinks() {
        val view = View(activity).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        val banner = fragment.bannerLottieContainer!!
        // With 220 and 40, the banner follows the animated value plus 40, capped at 220, and never
        // goes lower: 120 gives 160, 200 would give 240 and is capped to 220, and 50 would give
        // 90, so the banner stays at 220.
        val listener = HeightAnimatorUpdateListener(220, 40, view, fragment)

        listener.onAnimationUpdate(animatorAt(120))
        // The passed view takes the animated value as it is.
        assertEquals(120, view.layoutParams.height)
        assertEquals(160, banner.layoutParams.height)

        listener.onAnimationUpdate(animatorAt(200))
        assertEquals(220, banner.layoutParams.height)

        listener.onAnimationUpdate(animatorAt(50))
        assertEquals(50, view.layoutParams.height)
        assertEquals(220, banner.layoutParams.height)
    }

    @Test
    fun scrollingTheHeaderAwayTakesTheSubTabsTopMarginFromItsRestValueToZero() {
        // The strip's rest margin is 40; the test expects it back once the header is expanded
        // again.
        fragment.defaultTopMargin = 40
        fragment.searchHeaderData = SearchSnippetHeaderData()
        fragment.containerLayout!!.visibility = View.VISIBLE
        // The banner gets a height so the header has some height to collapse.
        fragment.bannerLottieContainer!!.layoutParams.height = 200
        fragment.bannerLottieContainer!!.requestLayout()
        val appBar = fragment.requireView().findViewById<AppBarLayout>(R.id.tabs_fragment_app_bar)
        // The margin is read from the parent of the strip.
        val subTabs = fragment.requireView().findViewById<View>(R.id.tabs_fragment_sub_tabs).parent as View
        fun topMargin() = (subTabs.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        // Collapsing without animation; the idle then lets the app bar's offset change reach the
        // margin.
        appBar.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, topMargin())

        // Expanding again restores the rest margin of 40.
        appBar.setExpanded(true, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40, topMargin())
    }

    @Test
    fun theSubTabStripsAppBarIsWhite() {
        val appBar = fragment.requireView().findViewById<AppBarLayout>(R.id.tabs_fragment_app_bar)
        // The app bar's background is read as a MaterialShapeDrawable, and its fill's default
        // colour is expected to be white.
        assertEquals(Color.WHITE, (appBar.background as MaterialShapeDrawable).fillColor!!.defaultColor)
    }
}
