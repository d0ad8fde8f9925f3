/*
 * Checks that PipDragTouchListener moves a view with the finger while keeping the offset between
 * the touch point and the view's position. The activity is only built and not set up. The
 * observer's view model gets a service with a null base URL, because only the listener's
 * coordinate arithmetic is under test.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PipDragTouchListenerTest {

    private val server = StubServer.startForApp()
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).get()
    private val observer = HomePipLifecycleObserver(
        activity,
        HomeViewModel(HomeRepo(RetrofitHelper.createService(HomeApi::class.java, null))),
    )

    @After
    fun stop() = AppTestKit.stop(server)

    private fun touch(listener: View.OnTouchListener, view: View, action: Int, x: Float, y: Float) =
        listener.onTouch(view, MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun theDraggedPlayerFollowsTheFingerKeepingThePointItWasGrabbedBy() {
        val player = View(activity).apply { x = 100f; y = 200f }
        val listener = PipDragTouchListener(observer, null)

        // A down event at (160, 300) on a view at (100, 200) grabs the view 60 to the right of and
        // 100 below its position. Returning true claims the gesture.
        assertTrue(touch(listener, player, MotionEvent.ACTION_DOWN, 160f, 300f))
        touch(listener, player, MotionEvent.ACTION_MOVE, 200f, 340f)

        // After the move to (200, 340), the view must sit at 200 - 60 = 140 and 340 - 100 = 240.
        assertEquals(140f, player.x)
        assertEquals(240f, player.y)
    }
}
