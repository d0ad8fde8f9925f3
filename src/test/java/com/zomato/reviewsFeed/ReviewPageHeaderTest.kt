/*
 * Opens the reviews page for one restaurant under Robolectric, against a stub server shared by the
 * whole class, and drives its app bar between expanded and collapsed without animation. After each
 * change the main looper is idled so the page's state listener runs. The test then reads the
 * cover's colour, the status bar, the title's visibility and the back arrow's tint, the first and
 * last through two extension helpers. A second test taps the back arrow and expects the page to
 * finish. Each test stores its controller so the @After hook can destroy the activity it opened.
 */
package com.zomato.reviewsFeed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.widget.ImageViewCompat
import com.application.zomato.R
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The reviews page's app bar: the header's colour and title follow its collapsing; its back arrow leaves. */
@RunWith(RobolectricTestRunner::class)
class ReviewPageHeaderTest {

    companion object {
        /**
         * lateinit because the server is only made in startServer, before any test of the class
         * runs; stopServer tears it down after the last one.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * Null until open() runs, so stop() does nothing for a test that never opened the page.
     */
    private var controller: ActivityController<ReviewActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun open(): ReviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
            .putExtra(ReviewActivity.BUNDLE_EXTRA_KEY, Bundle().apply { putInt(ReviewDisplayFragment.KEY_RES_ID, 18001) })
        // Idling the main looper after setup runs the work posted during creation, so the first
        // asserts see the page as first drawn.
        return Robolectric.buildActivity(ReviewActivity::class.java, intent).also { controller = it }.setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Throws if the cover's background is not a ColorDrawable, which fails the test as surely as a
     * wrong colour would.
     */
    private fun ReviewActivity.coverColor() = (binding!!.colorBackgroundView.background as ColorDrawable).color

    /**
     * getImageTintList returns null when no tint was set; the !! turns that into a failure too.
     */
    private fun ReviewActivity.backTint() = ImageViewCompat.getImageTintList(binding!!.backView)!!.defaultColor

    @Test
    fun collapsingTheAppBarCoversTheHeaderAndShowsTheTitle() {
        val activity = open()
        val binding = activity.binding!!
        assertEquals(AppBarStateChangeListener.State.EXPANDED, activity.appBarState)
        // Expanded, the cover has alpha 0, so the header underneath shows through.
        assertEquals(0, Color.alpha(activity.coverColor()))
        assertEquals(View.INVISIBLE, binding.titleView.visibility)
        assertEquals(activity.getColor(R.color.sushi_white), activity.backTint())

        // The second false turns animation off, so one idle is enough to deliver the offset change
        // to the listener.
        binding.appBar.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppBarStateChangeListener.State.COLLAPSED, activity.appBarState)
        assertEquals(Color.WHITE, activity.coverColor())
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals(activity.getColor(R.color.sushi_grey_900), activity.backTint())
        assertEquals(activity.getColor(R.color.sushi_grey_200), (binding.secondaryColorView.background as ColorDrawable).color)

        binding.appBar.setExpanded(true, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppBarStateChangeListener.State.EXPANDED, activity.appBarState)
        assertEquals(0, Color.alpha(activity.coverColor()))
        // Back at expanded, the status bar takes grey_700 instead of the white used while
        // collapsed.
        assertEquals(activity.getColor(R.color.sushi_grey_700), activity.window.statusBarColor)
        assertEquals(View.INVISIBLE, binding.titleView.visibility)
        assertEquals(activity.getColor(R.color.sushi_white), activity.backTint())
    }

    @Test
    fun theHeadersBackArrowLeavesThePage() {
        val activity = open()
        activity.binding!!.backView.performClick()
        assertTrue(activity.isFinishing)
    }
}
