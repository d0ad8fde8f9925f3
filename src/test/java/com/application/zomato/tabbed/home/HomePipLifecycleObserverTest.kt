package com.application.zomato.tabbed.home

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.utils.DisplayUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomePipLifecycleObserverTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
            HomeRepoProvider::class.java.getDeclaredField("repo").apply { isAccessible = true }.set(HomeRepoProvider, null)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    private var controller: ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun aTabsFloatingVideoSlidesInAsThePlayerAndASwipeRightTakesItOffTheScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        val observer = HomePipLifecycleObserver(home, home.viewModel)
        val player = home.findViewById<View>(R.id.floatingPipContainer)

        ObserverDispatcher(observer, 6).onChanged(EventData2("floating_view", TabFloatingViewData(type = "video")))
        idle()

        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(1f, player.alpha)
        assertEquals(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat(), player.x)
        assertFalse(observer.isPipDismissed)

        observer.dismissPip(HomePipLifecycleObserver.SwipeDirection.RIGHT, HomePipLifecycleObserver.PIPDismissStatus.SWIPED, true)
        idle()

        assertEquals(View.GONE, player.visibility)
        assertEquals(0f, player.alpha)
        assertEquals(DisplayUtils.getScreenWidth().toFloat(), player.x)
        assertTrue(observer.isPipDismissed)
        assertTrue(BasePreferencesManager.getBoolean(observer.getFirstSwipePrefKey(), false))
    }

    @Test
    fun closingTheDrawerWithItsBackArrowLetsTheHomePlayerShowAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        val observer = (HomeActivity::class.java.getDeclaredField("pipObserver\$delegate")
            .apply { isAccessible = true }.get(home) as Lazy<*>).value as HomePipLifecycleObserver

        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(observer.isPipEnabled())

        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment")!!
        drawer.requireView().findViewById<View>(R.id.toolbarArrowBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.isDrawerClosed())
        assertTrue(observer.isPipEnabled())
    }

    @Test
    fun aTabsFloatingViewIsDraggedByTheFingerButNotPastTheScreenEdge() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        val observer = HomePipLifecycleObserver(home, home.viewModel)
        val player = home.findViewById<View>(R.id.floatingPipContainer)
        ObserverDispatcher(observer, 6).onChanged(EventData2("floating_view", TabFloatingViewData(type = "view")))
        idle()
        val startX = player.x
        val startY = player.y

        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, startX + 10f, startY + 10f, 0))
        player.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, startX - 200f, startY - 40f, 0))

        // Left of the screen's edge the player keeps its x, while its y still follows the finger.
        assertEquals(startX, player.x)
        assertEquals(startY - 50f, player.y)
    }
}
