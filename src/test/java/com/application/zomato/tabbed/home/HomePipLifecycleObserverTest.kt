/*
 * Drives a full HomeActivity against a stub server. It checks that opening the side drawer turns
 * off the home picture-in-picture player, and that closing the drawer with its toolbar back arrow
 * turns the player back on. The server starts once for the class. The test keeps its controller so
 * the After hook can destroy the activity.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomePipLifecycleObserverTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
            // HomeRepoProvider is an object, so its "repo" field is set to null on the singleton
            // itself, and the activity has to build a new repo; otherwise a repo cached by an
            // earlier test could be reused.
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

    @Test
    fun closingTheDrawerWithItsBackArrowLetsTheHomePlayerShowAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        // pipObserver is held by a lazy delegate, so the reflected field is the Lazy holder, and
        // reading value gives the same observer the activity uses.
        val observer = (HomeActivity::class.java.getDeclaredField("pipObserver\$delegate")
            .apply { isAccessible = true }.get(home) as Lazy<*>).value as HomePipLifecycleObserver

        home.openDrawer()
        // Idling the main looper runs the posted drawer transaction and its callbacks before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(observer.isPipEnabled())

        // The drawer fragment is looked up by its "DrawerFragment" tag, and the !! fails the test
        // if opening the drawer did not add it.
        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment")!!
        drawer.requireView().findViewById<View>(R.id.toolbarArrowBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.isDrawerClosed())
        assertTrue(observer.isPipEnabled())
    }
}
