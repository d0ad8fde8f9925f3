/*
 * Exercises the home screen's side drawer and the profile tab against a stub server: opening and
 * closing, back handling, the side-menu content and layout, error and retry states, and the deep
 * links its rows start. Each test opens home with a granted location and a fixed position, then
 * waits until the home tabs are requested. The server is shared across the class. Tests that
 * replace a route restore it in finally blocks so later tests get the normal side menu. @Before
 * clears the location and @After destroys home and resets the stored uid to 0.
 */
package com.application.zomato.user.drawer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.main.HomePageCommunicator
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun noLocationYet() {
        AppTestKit.forgetLocation()
    }

    @After
    fun stop() {
        controller?.destroy()
        // Stores uid 0 again, so a test that sets no user runs as a guest, as the side-menu
        // request with user_id=0 shows.
        BasePreferencesManager.putInt(0, "uid")
    }

    /** Home opens with the device at Connaught Place and loads its tabs. */
    private fun openLoadedHome(): HomeActivity {
        // Location is granted before the activity is built; the fix is supplied after setup.
        AppTestKit.grantLocation()
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        AppTestKit.fixAt(28.6315, 77.2167)
        // Home is treated as loaded once its tabs request has been sent.
        AppTestKit.idleUntil(settle = 10) { server.requests().any { it.startsWith("GET v2/tabbed/home") } }
        return home
    }

    @Test
    fun homeOpensTheDrawerWithItsToolbarAndItsBackArrowClosesIt() {
        val home = openLoadedHome()
        // This assignment compiles only because HomeActivity implements HomePageCommunicator, so
        // the test drives the drawer through that interface.
        val communicator: HomePageCommunicator = home
        assertTrue(communicator.isDrawerClosed())

        communicator.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        // The drawer fragment is found by its tag in the activity's fragment manager.
        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        assertFalse(communicator.isDrawerClosed())
        assertEquals(View.VISIBLE, drawer.requireView().findViewById<View>(R.id.toolbar).visibility)
        // It covers home: the drawer opens as a full page over it.
        assertEquals(android.graphics.PixelFormat.OPAQUE, drawer.requireView().background?.opacity)

        drawer.requireView().findViewById<View>(R.id.toolbarArrowBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(communicator.isDrawerClosed())
    }

    @Test
    @Suppress("DEPRECATION")
    fun backWithTheDrawerOpenClosesOnlyTheDrawerAndHomeStays() {
        val home = openLoadedHome()
        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        // The first back closes the drawer and leaves home running; only the second back finishes
        // home.
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.isDrawerClosed())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue("a second back did not leave home", home.isFinishing)
    }

    @Test
    fun theOpenDrawerShowsTheSignedInUsersSideMenuFromTheProfileTabsUrl() {
        BasePreferencesManager.putInt(101, "uid")
        val home = openLoadedHome()
        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        val end = System.currentTimeMillis() + 10_000
        // Polls the looper the same way waitFor does in the bookmarks test, until the side menu's
        // content becomes visible or 10 seconds pass.
        while (drawer.mainContent?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // The side menu is requested for the stored uid 101.
        assertTrue(server.requests().contains("GET v2/user/side_menu?user_id=101"))
        assertEquals(View.VISIBLE, drawer.mainContent?.visibility)
        assertEquals("Asha Rao", drawer.titleView?.text.toString())
        assertEquals("+919800000101", drawer.subtitleView?.text.toString())
        // The side menu sends no header button, so none shows.
        assertEquals(View.GONE, drawer.bottomButton?.visibility)
        assertEquals("Bookmarks (3)", drawer.firstItemTitle?.text.toString())
        assertEquals("Language", drawer.secondItemTitle?.text.toString())
        // The name and the side bar's items keep the toolbar's side margin, off the screen's left edge.
        shadowOf(Looper.getMainLooper()).idle()
        for (row in listOf(drawer.titleView!!, drawer.firstItemTitle!!)) {
            val at = IntArray(2).also { row.getLocationOnScreen(it) }
            // The x position on screen must equal the sushi_spacing_base offset, so both rows
            // start at the same inset.
            assertEquals(drawer.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), at[0])
        }
        val item = drawer.firstItemTitle!!
        // Gap = drawer bottom (top y + height) minus item bottom (top y + height); this is the
        // space below the first item.
        val gap = drawer.requireView().let { it.height + IntArray(2).also { at -> it.getLocationOnScreen(at) }[1] } -
            IntArray(2).also { item.getLocationOnScreen(it) }[1] - item.height
        // 4 dp converted with the display density; at density 2 the gap must be at least 8 px.
        assertTrue("the side bar's items $gap px over the screen's bottom", gap >= 4 * drawer.resources.displayMetrics.density)
    }

    @Test
    fun theProfileTabsFirstPageIsTheSignedInUsersOwnProfile() {
        BasePreferencesManager.putInt(101, "uid")
        val home = openLoadedHome()
        // The tab's index in the adapter is also used as the child index in the bottom bar, which
        // relies on both having the same order.
        val profile = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "profile" }
        home.findViewById<ViewGroup>(R.id.bottomNavigationBar).getChildAt(profile).performClick()
        // Returns null until the profile fragment and its view exist.
        fun name() = home.homeAdapter?.getFragment(profile)?.view?.findViewById<TextView>(R.id.user_name)?.text?.toString()
        AppTestKit.idleUntil { name() == "Asha Rao" }

        assertEquals("Asha Rao", name())
        assertTrue(server.requests().contains("GET v2/user/profile?user_id=101"))
    }

    @Test
    fun theProfileTabsMenuPageShowsTheSideMenuWithoutItsLoaderOnceItIsIn() {
        BasePreferencesManager.putInt(101, "uid")
        val home = openLoadedHome()
        val profile = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "profile" }
        val profileTab = home.findViewById<ViewGroup>(R.id.bottomNavigationBar).getChildAt(profile)
        assertTrue(profileTab.isShown)
        profileTab.performClick()
        AppTestKit.idleUntil { home.homeAdapter?.getFragment(profile)?.view != null }
        val tab = home.homeAdapter!!.getFragment(profile)!!

        // Depth-first search through the children in order for the first TextView whose text
        // equals the title exactly; it returns null if none matches.
        fun View.titled(title: String): View? = when (this) {
            is TextView -> takeIf { text.toString() == title }
            is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).titled(title) }
            else -> null
        }
        val menuTitle = tab.requireView().titled("Menu")!!
        assertTrue(menuTitle.isShown)
        menuTitle.performClick()
        // Uses a safe cast, so the result is null until the menu sub-page has been added under
        // that tag.
        fun menu() = tab.childFragmentManager.findFragmentByTag("sub_tab_page_1") as? DrawerFragment
        AppTestKit.idleUntil { menu()?.mainContent?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, menu()!!.mainContent?.visibility)
        // The overlay is only required not to be shown; it may still exist.
        assertFalse("the loader still covers the menu", menu()!!.nitroOverlay!!.isShown)
    }

    @Test
    fun aGuestsDrawerThatTheServerRefusesShowsTheErrorWithItsRetry() {
        val home = openLoadedHome()
        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        // Waits for the retry button of the overlay's no-content view.
        AppTestKit.idleUntil(settle = 5) { drawer.nitroOverlay!!.noContentView.button.isShown }

        // No uid is stored by this test, so the side menu is requested with user_id=0.
        assertTrue(server.requests().contains("GET v2/user/side_menu?user_id=0"))
        assertTrue("no error showed", drawer.nitroOverlay!!.noContentView.button.isShown)
        assertEquals(View.GONE, drawer.mainContent?.visibility)
    }

    @Test
    fun eachSideBarRowOpensItsPageThroughTheAppsLinks() {
        BasePreferencesManager.putInt(101, "uid")
        val home = openLoadedHome()
        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        AppTestKit.idleUntil { drawer.mainContent?.visibility == View.VISIBLE }

        for ((row, page) in listOf(drawer.firstItemTitle!! to NitroBookmarksActivity::class.java, drawer.secondItemTitle!! to ChooseLanguageActivity::class.java)) {
            // Clears intents started by earlier rows so each check sees only this row's link.
            shadowOf(home).clearNextStartedActivities()
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val link = shadowOf(home).nextStartedActivity
            assertEquals(row.text.toString(), Intent.ACTION_VIEW, link?.action)
            // The VIEW intent is passed to the deep-link router, and the page the router starts
            // must be this row's target.
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
            assertEquals(page.name, shadowOf(router).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aSideMenuThatFailedToLoadOffersARetryThatLoadsIt() {
        BasePreferencesManager.putInt(101, "uid")
        val served = server.handler("v2/user/side_menu")
        // Any request to the side menu now throws, so it fails to load.
        server.route("v2/user/side_menu") { throw RuntimeException("down") }
        val drawer = try {
            val home = openLoadedHome()
            home.openDrawer()
            shadowOf(Looper.getMainLooper()).idle()
            (home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment).also { drawer ->
                AppTestKit.idleUntil(settle = 5) { drawer.nitroOverlay!!.noContentView.button.isShown }
                assertTrue("no retry showed", drawer.nitroOverlay!!.noContentView.button.isShown)
            }
        } finally {
            // Restores the real handler even if an assertion fails, because the server is shared
            // by the later tests.
            server.route("v2/user/side_menu", served)
        }
        // The retry request reaches the restored handler, so the content loads this time.
        drawer.nitroOverlay!!.noContentView.button.performClick()
        AppTestKit.idleUntil(settle = 5) { drawer.mainContent?.visibility == View.VISIBLE }
        assertEquals("Asha Rao", drawer.titleView?.text.toString())
    }

    @Test
    fun aBannerWhoseImageHasNoAnimationShowsTheImage() {
        BasePreferencesManager.putInt(101, "uid")
        val served = server.handler("v2/user/side_menu")
        server.route("v2/user/side_menu") {
            // A minimal side menu: a header title plus a top container with a title and an image
            // URL, and no animation.
            Json.obj("header_data", Json.obj("title", Json.obj("text", "Asha Rao"),
                "top_container", Json.obj("title", Json.obj("text", "Try Gold"), "image", Json.obj("url", "https://example.com/gold.png"))))
        }
        try {
            val home = openLoadedHome()
            home.openDrawer()
            shadowOf(Looper.getMainLooper()).idle()
            val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
            AppTestKit.idleUntil { drawer.topContainer?.visibility == View.VISIBLE }

            assertEquals(View.VISIBLE, drawer.topContainer?.visibility)
            // With no animation given, the container's first image view is shown.
            assertEquals(View.VISIBLE, drawer.firstImage?.visibility)
        } finally {
            server.route("v2/user/side_menu", served)
        }
    }
}
