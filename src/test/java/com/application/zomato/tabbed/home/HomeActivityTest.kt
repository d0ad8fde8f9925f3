/*
 * Robolectric tests of HomeActivity against a stub server shared by the class. They cover starting
 * from the splash screen, detecting the location and loading the city's tabs, the location screen
 * (no permission, rotation, search, permission granted or refused), links that open home with a
 * sheet, a place, a city, a grocery feed or an order, an unsupported link, a tab's tooltip, and a
 * load error with its retry. Every home is built through open(), which records the controller so
 * @After destroys it. Asserts read only the requests made since the test's instance was built.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.language.LanguageBottomSheetTest
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.fixAt
import com.zomato.stubs.AppTestKit.grantLocation
import com.zomato.stubs.AppTestKit.idleUntil
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.StubServer
import com.zomato.stubs.TrackingEndpoints
import com.zomato.ui.android.overlay.NitroOverlay
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.android.utils.ViewUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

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

    /**
     * Snapshot taken when JUnit builds the instance for a test, so requests() drops every earlier
     * test's traffic.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()

    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun noLocationYet() {
        // Each test starts with no remembered location, so home waits for a fix, a saved location
        // or the location screen.
        AppTestKit.forgetLocation()
    }

    @After
    fun stop() {
        controller?.destroy()
    }

    /** The requests this test made. */
    private fun requests() = server.requests().drop(firstRequest)

    /**
     * A null intent is a plain launch; a router's intent opens home as that link does.
     */
    private fun open(intent: Intent? = null): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).also { controller = it }.setup().get()

    /** The device gets a fix at Connaught Place (Delhi NCR in the server's data); the app then loads. */
    private fun deviceFixAndLoad() {
        // The fix is given after home was opened, so home is already waiting for it.
        fixAt(28.6315, 77.2167)
        // Returns once a tabbed home request has been logged, whatever its query.
        idleUntil(settle = 10) { requests().any { it.startsWith("GET v2/tabbed/home") } }
    }

    @Test
    fun theAppStartsOnTheHomeScreenWhichDetectsTheLocationAndShowsTheTabsTheServerSentForItsCity() {
        // Granted before the splash runs, so the app's start has the permission from the
        // beginning.
        grantLocation()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(Splash::class.java, launcher).setup().get()
        // The splash's started intent is the one that opens home.
        val handOver = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, handOver.component?.className)
        val home = open(handOver)
        deviceFixAndLoad()

        // The fix's coordinates go to the current-location call with the detect_location source.
        assertTrue(requests().toString(), requests().contains("GET v2/location/current?lat=28.6315&lon=77.2167&source=detect_location"))
        // The city id from the location response is what home asks its tabs for.
        assertTrue(requests().toString(), requests().contains("GET v2/tabbed/home?city_id=1"))
        assertEquals(listOf("Delivery", "Dining", "Live", "Orders", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
        assertFalse("an app-name bar showed above home", home.toolbar!!.isShown)

        val drawer = home.findViewById<View>(R.id.drawer_layout)
        // Insets of 24 at the top and 48 at the bottom are sent to the drawer, and the looper then
        // runs 100 ms so layout can take them in.
        drawer.dispatchApplyWindowInsets(
            WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build().toWindowInsets()!!,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bar = home.findViewById<View>(R.id.bottomNavigationBarContainer)
        // The bar's top relative to the drawer; with a drawer 1920 high, its bottom must end at
        // 1872, that is 48 above the drawer's bottom.
        val barTop = IntArray(2).also { bar.getLocationInWindow(it) }[1] - IntArray(2).also { drawer.getLocationInWindow(it) }[1]
        assertEquals("the bottom bar sits above the navigation bar", drawer.height - 48, barTop + bar.height)
    }

    @Test
    fun atAPointNoCityServesHomeShowsTheServersMessageWhoseButtonOpensTheLocationScreen() {
        grantLocation()
        val home = open()
        // A point with no city in the server's data, so the tabs request carries lat and lon
        // instead of a city id.
        fixAt(22.5726, 88.3639)
        idleUntil(settle = 10) { requests().any { it.startsWith("GET v2/tabbed/home") } }

        assertTrue(requests().toString(), requests().contains("GET v2/tabbed/home?lat=22.5726&lon=88.3639"))
        val overlay = home.findViewById<NitroOverlay<*>>(R.id.fragmentOverlay)
        assertTrue(texts(overlay).toString(), texts(overlay).contains("We are not available at this location yet"))
        // The overlay's button is the server message's action, and it adds the location fragment
        // to home.
        overlay.noContentView.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("home_location_fragment"))
    }

    @Test
    fun theLanguageLinkOpensHomeWithTheSheetOfTheLanguagesOfTheAppLocationsCity() {
        // A saved location with only city_id 3, built through Gson; no permission is granted, so
        // the sheet's languages come from this city.
        LocationKitUtils.getInstance().locationManager.setSavedLocation(Gson().fromJson("{\"city_id\":3}", ZomatoLocation::class.java))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://choose_language"))
        val home = open(shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity)

        val options = LanguageBottomSheetTest.awaitOptions {
            home.supportFragmentManager.findFragmentByTag("LanguageBottomSheet")?.view?.findViewById(R.id.language_options)
        }
        // Each option's tag is a language code, in the order the sheet lists them.
        assertEquals(listOf("en", "hi", "mr"), (0 until options.childCount).map { options.getChildAt(it).tag })
        assertTrue(requests().toString(), requests().contains("GET v2/user/languages?city_id=3"))
    }

    @Test
    fun withoutThePermissionTheLocationScreenCoversHomeUntilItsDetectButtonFindsTheLocation() {
        // Without the permission, home shows its location screen.
        open()
        shadowOf(Looper.getMainLooper()).idle()
        // Made again (rotation), home rebuilds its fragments rather than restoring them: one location screen.
        val home = controller!!.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one location screen after recreate; a restored copy next to a rebuilt one would
        // make this count 2.
        assertEquals(1, home.supportFragmentManager.fragments.count { it.tag == "home_location_fragment" })
        val locationScreen = home.supportFragmentManager.findFragmentByTag("home_location_fragment")
        assertNotNull(locationScreen)
        val button = locationScreen!!.requireView().findViewById<View>(android.R.id.button1)
        val buttonTop = IntArray(2).also { button.getLocationInWindow(it) }[1]
        // coerceAtLeast(1) keeps the check meaningful when the status bar height reads 0: the
        // button must then still sit at least one pixel down.
        assertTrue("the detect button sits below the status bar", buttonTop >= ViewUtils.getStatusBarHeight(home).coerceAtLeast(1))

        // Granted only now, so the tap on detect finds the location instead of asking for the
        // permission.
        grantLocation()
        locationScreen!!.requireView().findViewById<View>(android.R.id.button1).performClick()
        deviceFixAndLoad()

        // Once the location is found, the location screen is removed.
        assertNull(home.supportFragmentManager.findFragmentByTag("home_location_fragment"))
        assertEquals(listOf("Delivery", "Dining", "Live", "Orders", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
    }

    @Test
    fun theLocationScreensSearchFindsAPlaceWhichHomeThenLoadsFor() {
        val home = open()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's second button opens the location search for a result.
        home.supportFragmentManager.findFragmentByTag("home_location_fragment")!!.requireView()
            .findViewById<View>(android.R.id.button2).performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        val page = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, opened.intent).setup()
        // The screen's enter animation is reported as complete by hand before the test waits for
        // its map fragment.
        val screen = page.get().apply { onEnterAnimationComplete() }
        idleUntil { screen.supportFragmentManager.findFragmentByTag("LocationMapFragment")?.view != null }
        (screen.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment).binding.searchBar.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment")?.view != null }
        val list = screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment
        // Typing the text is what sends the search request awaited on the next line.
        list.binding.searchBar.editText.setText("hauz")
        idleUntil(settle = 5) { requests().contains("GET v2/location/search?q=hauz") }
        // Measured and laid out by hand at 1080 by 2000, so the list creates row views the test
        // can find and click.
        val rows = list.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is ViewGroup && texts(it).contains("Hauz Khas") }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the place finishes the search screen with its result.
        screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2")!!.requireView().findViewById<View>(R.id.primary_button).performClick()
        idleUntil { screen.isFinishing }
        // The two activities are built separately, so the search screen's result is handed to home
        // by hand.
        shadowOf(home).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        page.destroy()
        // Home loads tabs for the place the result carried.
        idleUntil(settle = 10) { requests().any { it.startsWith("GET v2/tabbed/home") } }

        assertNull(home.supportFragmentManager.findFragmentByTag("home_location_fragment"))
        assertEquals(listOf("Delivery", "Dining", "Live", "Orders", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
    }

    /** Taps Detect on [home]'s location screen, without the location permission; the permission request it makes. */
    private fun tapDetect(home: HomeActivity): ShadowActivity.PermissionsRequest {
        // Lets home add its location screen before the test looks for the detect button.
        shadowOf(Looper.getMainLooper()).idle()
        home.supportFragmentManager.findFragmentByTag("home_location_fragment")!!.requireView()
            .findViewById<View>(android.R.id.button1).performClick()
        // Without the permission, the tap asks for it; the last request is the one the tap made.
        val asked = shadowOf(home).lastRequestedPermission
        assertNotNull(asked)
        return asked!!
    }

    @Test
    fun thePermissionGrantedAfterATurnStillDetectsTheLocationTheDetectButtonAskedFor() {
        val asked = tapDetect(open())

        // The phone is turned while the permission prompt shows; the user then allows it.
        val home = controller!!.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        grantLocation()
        // A zero-filled array is PERMISSION_GRANTED for each permission, delivered to the
        // recreated home rather than the one that asked.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        deviceFixAndLoad()

        assertNull(home.supportFragmentManager.findFragmentByTag("home_location_fragment"))
        assertEquals(listOf("Delivery", "Dining", "Live", "Orders", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
    }

    @Test
    fun theLocationPermissionRefusedFromTheDetectButtonOffersTheAppSettings() {
        val home = open()
        val asked = tapDetect(home)

        // Refused (for good: the system asks no more, so only the app settings can grant it).
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        // Every result is -1, PERMISSION_DENIED; the looper is then run so home can show its
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("a dialog explains the refused permission", dialog?.isShowing == true)
        // Cleared so the next started activity can only come from the dialog's button.
        shadowOf(home).clearNextStartedActivities()
        dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's positive button opens the app's details in the system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).nextStartedActivity?.action)
    }

    @Test
    fun updateOnTheUnsupportedLinkDialogOpensTheStoresWebPageWhenNoStoreAppIsThere() {
        grantLocation()
        // A link to a screen the app does not know, which leads home to show a dialog.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://no_such_screen/7"))).setup().get()
        val home = open(shadowOf(router).nextStartedActivity)
        deviceFixAndLoad()
        idleUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The device has a browser and no store app.
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        // The browser is registered only after the dialog is shown, so it plays no part in opening
        // home.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // With checkActivities on, starting an intent that no activity handles throws, so a
        // store-app intent fails and only the https web page can open.
        shadowOf(app).checkActivities(true)
        shadowOf(home).clearNextStartedActivities()

        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The store's web page for this package is what opens.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(home).nextStartedActivity?.dataString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theServersTooltipOfATabShowsOverTheBottomBarOnceTheTabsHaveLoaded() {
        (TooltipManager::class.java.getDeclaredField("shownKeys").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        // Tabs load with a fix, and the tooltip is expected to show once they have loaded.
        grantLocation()
        val home = open()
        deviceFixAndLoad()

        // The latest popup window is taken to be the tab's tooltip.
        val tooltip = shadowOf(app).latestPopupWindow
        assertTrue(tooltip.isShowing)
        assertEquals(listOf("Live events near you"), texts(tooltip.contentView))
        assertNotNull(home.activeTooltip)
        // Wide enough for its whole message (real text measuring, a phone's width).
        val found = ArrayList<View>()
        tooltip.contentView.findViewsWithText(found, "Live events near you", View.FIND_VIEWS_WITH_TEXT)
        val message = found.single() as TextView
        // Real text measuring is on through GraphicsMode NATIVE, so this line count reflects the
        // message's actual width.
        assertEquals("the message's lines", 1, message.layout.lineCount)
        // The laid-out text must fit inside the view's height minus its padding.
        assertTrue("the message fits its view", message.layout.height <= message.height - message.totalPaddingTop - message.totalPaddingBottom)
        // Over its tab, on the screen, rather than below the bottom bar.
        val tab = IntArray(2).also { home.binding.bottomNavigationBar.getLocationOnScreen(it) }[1]
        // Both positions are on screen, so the popup's top is compared straight with the bar's
        // top.
        val top = IntArray(2).also { tooltip.contentView.getLocationOnScreen(it) }[1]
        // The tooltip must start on screen and end at or above the bar.
        assertTrue("tooltip $top..${top + tooltip.contentView.height} over the bar at $tab", top >= 0 && top + tooltip.contentView.height <= tab)
        // In the colour the first-commit runnable gives a tab's tooltip (indigo 700).
        val box = message.parent as View
        // The message's parent is the coloured box; its background is read as a ColorDrawable.
        assertEquals(home.getColor(R.color.sushi_indigo_700), (box.background as android.graphics.drawable.ColorDrawable).color)
        // Its words kept off the box's edges.
        assertTrue("message inset ${message.left},${message.top} in its box", message.left >= 10 * home.resources.displayMetrics.density && box.width - message.right >= 10 * home.resources.displayMetrics.density && message.top > 0)
        // Its arrow at the middle of the tab it tells of.
        val arrow = (box.parent as android.view.ViewGroup).run { (0 until childCount).map { getChildAt(it) }.single { it !== box } }
        // A view's horizontal middle on screen; one with left 540 and width 72 has its middle at
        // 576.
        fun middle(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0] + v.width / 2
        val live = home.binding.bottomNavigationBar.let { (0 until it.childCount).map(it::getChildAt) }.single { texts(it).contains("Live") }
        // Within one pixel, to allow for rounding of the two halves.
        assertEquals("the arrow's middle", middle(live).toFloat(), middle(arrow).toFloat(), 1f)
    }

    @Test
    fun aReferralLinkOpensHomeWithTheReferralSheetTheServerFillsFromItsCode() {
        // The referral code in the link is sent to the server, which fills the sheet from it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://nu_referral?referral_code=ASHA50"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val home = open(shadowOf(router).nextStartedActivity)

        var sheet: BaseGenericBottomSheet? = null
        idleUntil {
            sheet = home.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as? BaseGenericBottomSheet
            // Waits for a known line, since the sheet can exist before the server's content fills
            // it.
            sheet?.view?.let { texts(it).contains("Asha invited you to order") } == true
        }

        // The sheet's content comes from a POST to the generic bottom sheet endpoint.
        assertTrue(requests().toString(), requests().contains("POST v2/generic_bottom_sheet"))
        assertEquals("A treat from Asha", sheet!!.title.text.toString())
        assertTrue(texts(sheet!!.requireView()).contains("Use ASHA50 for 50% off your first order"))
        assertTrue(texts(sheet!!.bottomButton).contains("Okay"))
        // The invite and offer rows keep the sheet's side spacing, as its title does.
        fun left(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        for (line in listOf("Asha invited you to order", "Use ASHA50 for 50% off your first order")) {
            val found = ArrayList<View>()
            sheet!!.requireView().findViewsWithText(found, line, View.FIND_VIEWS_WITH_TEXT)
            // The test's rule is that each row's left edge on screen equals the title's left edge.
            assertEquals(line, left(sheet!!.title), left(found.single()))
        }
    }

    @Test
    fun aRefusedReferralLinkShowsTheServersMessageInTheSheet() {
        // A code the server refuses, so the sheet shows the server's message instead of an offer.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://nu_referral?referral_code=meera"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val home = open(shadowOf(router).nextStartedActivity)

        var sheet: BaseGenericBottomSheet? = null
        idleUntil {
            sheet = home.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as? BaseGenericBottomSheet
            sheet?.view?.let { texts(it).contains("This referral link is not valid") } == true
        }
        assertTrue(texts(sheet!!.gbsOverlay).toString(), texts(sheet!!.gbsOverlay).contains("This referral link is not valid"))
        // The refusal message comes with a visible button.
        assertTrue(sheet!!.gbsOverlay.noContentView.button.isShown)
    }

    @Test
    fun aHomeLinkNamingAPlaceShowsTheTabsOfThatPlacesCityOnThatHomeOnly() {
        grantLocation()
        val home = open()
        deviceFixAndLoad()
        // A link that names a subzone by entity id and type, sent after Delhi's tabs have loaded.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?entity_id=301&entity_type=subzone"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // The link reaches the home that is already open.
        controller!!.newIntent(shadowOf(router).nextStartedActivity)
        idleUntil(settle = 10) { requests().any { it.startsWith("GET v2/tabbed/home?entity_id=301") } }

        assertTrue(requests().toString(), requests().any { it.startsWith("GET v2/tabbed/home?entity_id=301&entity_type=subzone") })
        // The subzone's city has a Gold tab, so there are now six tabs instead of the five shown
        // before.
        assertEquals(listOf("Delivery", "Dining", "Gold", "Live", "Orders", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
        // Home was open with Delhi's tabs: each index now shows its own tab's page.
        val pages = home.pagerAdapter!!.tabs!!.indices.map { i ->
            home.findViewById<ViewPager>(R.id.viewPager).currentItem = i
            // Lets the pager create and resume the page for index i.
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one TabsFragment may be resumed at a time.
            val shown = home.supportFragmentManager.fragments.single { it is TabsFragment && it.isResumed } as TabsFragment
            // The id is kept only when the adapter's fragment for i is the shown one, so a page
            // left over from the old tabs shows up as null in the list.
            shown.tabId.takeIf { home.pagerAdapter!!.getFragment(i) === shown }
        }
        // The ids of the six tabs, in the order the pager shows them.
        assertEquals(listOf("home", "dineout", "gold", "events_v2", "order_history", "profile"), pages)
        // The place the link named must not become the app's location.
        assertAHomeStartedAgainLoadsTheAppsCity()
    }

    @Test
    fun aHomeLinkNamingACityLoadsThatCitysTabsOnThatHomeOnly() {
        grantLocation()
        open()
        deviceFixAndLoad()
        // A link that names only city 3, sent to the open home.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?city_id=3"))).setup().get()
        controller!!.newIntent(shadowOf(router).nextStartedActivity)
        idleUntil(settle = 10) { requests().contains("GET v2/tabbed/home?city_id=3") }
        assertAHomeStartedAgainLoadsTheAppsCity()
    }

    /** A home started again later (here from the launcher) loads the app's city, not the place or city a link named. */
    private fun assertAHomeStartedAgainLoadsTheAppsCity() {
        // The whole lifecycle is run down before the next home is opened.
        controller!!.pause().stop().destroy()
        // Requests logged before the new home opens are left out of the check.
        val seen = requests().size
        open()
        idleUntil(settle = 10) { requests().drop(seen).any { it.startsWith("GET v2/tabbed/home") } }
        // The first tabs request of the new home must be for city 1, the city of the app's
        // location.
        assertEquals("GET v2/tabbed/home?city_id=1", requests().drop(seen).first { it.startsWith("GET v2/tabbed/home") })
    }

    @Test
    fun aGroceryLinkOpensQuickDeliverysFeedOnceFromHome() {
        // A grocery link opened through the router and home.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://grocery/install_bottom_sheet"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val home = open(shadowOf(router).nextStartedActivity)

        // Home passes the link on to the feed activity, keeping its uri.
        val feed = shadowOf(home).nextStartedActivity
        assertEquals(FeedActivity::class.java.name, feed.component!!.className)
        assertEquals("zomato://grocery/install_bottom_sheet", feed.dataString)
        // No second start: the feed is opened once.
        assertNull(shadowOf(home).nextStartedActivity)
        // The feed's activity is built by hand from the intent home started.
        val page = Robolectric.buildActivity(FeedActivity::class.java, feed).setup().get()
        assertNotNull(page.supportFragmentManager.fragments.single { it is FeedFragment }.view)
        // The feed shows the server's widgets: a row for each category.
        val rows = { texts(page.findViewById(R.id.qd_list)) }
        // Waits for the server's widgets to arrive.
        idleUntil { rows().isNotEmpty() }
        // Each category is shown as a name followed by its item count.
        assertEquals(listOf("Bakery", "2 items", "Dairy", "3 items"), rows())
    }

    @Test
    fun theGroceryFeedsAddressLineOpensTheAddressBookAndItsBackControlClosesThePage() {
        grantLocation()
        // The same link with a source parameter; location is granted so the feed can show an
        // address.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://grocery/install_bottom_sheet?source=search_banner"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val home = open(shadowOf(router).nextStartedActivity)
        val feed = shadowOf(home).nextStartedActivity
        // The fix is given after home has started the feed's intent and before the feed page is
        // built.
        deviceFixAndLoad()
        val page = Robolectric.buildActivity(FeedActivity::class.java, feed).setup().get()

        val address = page.findViewById<TextView>(R.id.qd_feed_address)
        // The address line shows the place name for the fix.
        assertEquals("Connaught Place", address.text.toString())
        address.performClick()
        // A tap on the address opens the user's addresses screen.
        assertEquals(UserAddressesActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)

        page.findViewById<View>(R.id.qd_feed_back).performClick()
        // The message is shown when the back control leaves the page open.
        assertTrue("the page stayed open", page.isFinishing)
    }
    /** Opens quick delivery's tracking page of [orderId] as its link does (router, home, quick delivery) and waits for its status. */
    private fun openQuickDeliveryOrder(orderId: String): ActivityController<FeedActivity> {
        // The order id is part of the link, which the router turns into home's intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://grocery/order?order_id=$orderId"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val home = open(shadowOf(router).nextStartedActivity)
        // The feed activity is built from what home started, as in the grocery tests.
        val page = Robolectric.buildActivity(FeedActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // A status title that is not empty means the tracking response has arrived.
        idleUntil { page.get().findViewById<TextView>(R.id.qd_crystal_status_title).text.isNotEmpty() }
        return page
    }

    @Test
    fun aQuickDeliveryOrderLinkOpensTheOrdersTrackingPageFromHome() {
        val page = openQuickDeliveryOrder("7201")
        assertEquals("Order confirmed", page.get().findViewById<TextView>(R.id.qd_crystal_status_title).text.toString())
        // The order id in the link is what the tracking request asks for.
        assertTrue(requests().toString(), requests().contains("GET quick_delivery/order/crystal?order_id=7201"))
        page.destroy()
    }

    @Test
    fun aDeliveredQuickDeliveryOrdersPageAsksPlayForTheStoresReview() {
        // The stub's order-age property is set only while the page opens; finally clears it even
        // if opening throws, so later tests see the default.
        System.setProperty(TrackingEndpoints.ORDER_AGE_PROPERTY, "40")
        val page = try { openQuickDeliveryOrder("7202") } finally { System.clearProperty(TrackingEndpoints.ORDER_AGE_PROPERTY) }
        assertEquals("Order delivered", page.get().findViewById<TextView>(R.id.qd_crystal_status_title).text.toString())
        // The device has no Play Store, so Play answers that it cannot show the review.
        val playCore = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
        // Play Core logs its review request with the package name, which shows the page asked for
        // a review.
        assertTrue(playCore.toString(), playCore.any { it.endsWith("requestInAppReview (${app.packageName})") })
        page.destroy()
    }

    @Test
    fun aHomeThatCouldNotLoadShowsTheErrorWhoseRetryLoadsTheTabs() {
        grantLocation()
        // The real handler is kept so it can be put back after the failure.
        val served = server.handler("v2/tabbed/home")
        // Every tabs request now throws, so the first load fails.
        server.route("v2/tabbed/home") { throw RuntimeException("server down") }
        val home = try {
            open().also { deviceFixAndLoad() }
        } finally {
            // Restored in finally, so the retry reaches the real data and a failed open still
            // leaves the shared server working for later tests.
            server.route("v2/tabbed/home", served)
        }
        val overlay = home.findViewById<NitroOverlay<*>>(R.id.fragmentOverlay)
        // A visible no-content button is the error state's retry.
        assertTrue("no error showed", overlay.noContentView.button.isShown)

        overlay.noContentView.button.performClick()
        // Waits until the adapter holds the loaded tabs after the retry.
        AppTestKit.idleUntil(settle = 5) { home.homeAdapter?.count == 4 }

        assertEquals(listOf("Delivery", "Dining", "Live", "Orders", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
        // The overlay is hidden once the tabs have loaded.
        assertFalse("the error still shows", overlay.isShown)
    }
}
