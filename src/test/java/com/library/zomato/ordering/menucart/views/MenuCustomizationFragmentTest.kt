/*
 * Checks the customisation sheet opened over the menu page: retry after a failed dish load, option
 * prices, the required-group rule, the mini cart of extras, list spacing, window animation across
 * pause and resume, analytics on Add and row-change notices. It also checks the carousel row's
 * auto-scroll alone. openSheet opens restaurant 18001's menu, asks for dish 18001-1's sheet and
 * polls until it has two rows or more. options() and miniCartTexts() measure and lay out lists by
 * hand at 1080 by 1920, so their rows exist to read. Routes replaced on the class-wide server are
 * put back in finally blocks.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.openCartCustomisation
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.zomato.android.zcommons.utils.ShineAnimationUtils
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.JumboEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.android.databinding.MenuCustomisationCarouselBinding
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuCustomizationFragmentTest {

    companion object {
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

    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<ResMenuCartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    /** Opens the menu of restaurant 18001 and, over it, the customisation sheet of its first dish, once its option rows show. */
    private fun openSheet(): MenuCustomizationFragment {
        val intent = ResMenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 18001) }, 18001, ResMenuInitModel.Flow.MENU)
        val menu = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).also { controller = it }.setup().get()
        menu.openCartCustomisation(
            BaseMenuCustomizationFragment.createArguments(CustomizationHelperData(itemId = "18001-1")),
            MenuCustomisationOpenedFrom.MENU,
        )
        // Polls for up to 10 seconds. Each pass runs 100 ms of main-looper time, then sleeps 20 ms
        // of real time so work off the main looper can progress, then looks the sheet up again.
        val end = System.currentTimeMillis() + 10_000
        var sheet: MenuCustomizationFragment? = null
        // The loop ends once the sheet is added with two or more rows; if that never happens,
        // sheet!! below throws.
        while (System.currentTimeMillis() < end && (sheet?.isAdded != true || sheet.adapter.itemCount < 2)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            sheet = menu.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as? MenuCustomizationFragment
        }
        // The dish request must have gone out with both the restaurant id and the item id.
        assertTrue(server.requests().contains("GET restaurant/menu/item?res_id=18001&item_id=18001-1"))
        return sheet!!
    }

    @Test
    fun aDishThatFailedToLoadLoadsAgainFromTheSheetsRetry() {
        val dishEndpoint = server.handler("restaurant/menu/item")
        // Every dish request throws on the server until the finally block restores the route.
        server.route("restaurant/menu/item") { throw IllegalStateException("down") }
        val intent = ResMenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 18001) }, 18001, ResMenuInitModel.Flow.MENU)
        val menu = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).also { controller = it }.setup().get()
        try {
            menu.openCartCustomisation(
                BaseMenuCustomizationFragment.createArguments(CustomizationHelperData(itemId = "18001-1")),
                MenuCustomisationOpenedFrom.MENU,
            )
            // Waits for the sheet's error view; the sheet may not exist yet, hence the safe cast.
            AppTestKit.idleUntil(settle = 5) {
                (menu.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as? MenuCustomizationFragment)?.noContentView?.isShown == true
            }
        } finally {
            server.route("restaurant/menu/item", dishEndpoint)
        }
        val sheet = menu.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
        assertTrue(sheet.noContentView.button.isShown)
        // Without the dish, no stepper or Add button stands under the error.
        assertEquals(View.GONE, sheet.buttonContainer!!.visibility)
        // Counts only this dish's request, so the retry is checked as exactly one more.
        fun asked() = server.requests().count { it == "GET restaurant/menu/item?res_id=18001&item_id=18001-1" }
        val before = asked()

        sheet.noContentView.button.performClick()
        // Two rows or more means the dish's option rows came back.
        AppTestKit.idleUntil(settle = 5) { sheet.adapter.itemCount >= 2 }

        assertEquals(before + 1, asked())
        assertTrue(sheet.adapter.itemCount >= 2)
        assertEquals(View.GONE, sheet.noContentView.visibility)
        assertEquals(View.VISIBLE, sheet.buttonContainer!!.visibility)
    }

    /** The option strips of row [position] of the sheet, laid out as the user sees them. */
    private fun options(sheet: MenuCustomizationFragment, position: Int): List<ZCheckableStripV2> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.recyclerView
        // Measures and lays out the list at a fixed 1080 by 1920 px, so view holders exist for the
        // positions asked whether or not the list sits in a laid-out window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The cast throws if the row at that position is not an option group.
        val row = list.findViewHolderForAdapterPosition(position) as ChooseManySectionVH
        val group = row.options.getChildAt(0) as ViewGroup
        // The strips sit two levels into the options view: its first child, then that child's
        // first child.
        val strips = (group.getChildAt(0) as ViewGroup)
        return (0 until strips.childCount).map { strips.getChildAt(it) as ZCheckableStripV2 }
    }

    private fun tap(strip: View) {
        strip.performClick()
        // Idles so the tap's rebinding and price update have run before the next read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDishsOptionsPickedOnTheSheetPriceItAndGoWithItWhenAdded() {
        val sheet = openSheet()
        val sizes = options(sheet, 0)
        // Row 0 is the size group, with two choices.
        assertEquals(listOf("Regular", "Family pack"), sizes.map { it.titleView.text.toString() })
        // The option group's heading and options keep the sheet's side spacing, as its header and Add row do.
        val base = app.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val group = sheet.recyclerView.findViewHolderForAdapterPosition(0) as ChooseManySectionVH
        // Both edges are in the row's own coordinates, each base in from its side.
        assertEquals(listOf(base, group.itemView.width - base), listOf(group.title.left, group.options.right))
        // ₹120 is the price shown before any option is picked.
        assertEquals("Add item \u20b9120", sheet.addButton.text.toString())
        // The sheet names its dish in its header, above the first option row.
        assertTrue(sheet.title.isShown && sheet.title.text.toString() == "Masala Dosa")
        val header = sheet.stickyHeadContainer.height
        // The sticky header must have height and fit within the list's top margin, so it never
        // covers the first option row.
        assertTrue("$header", header > 0 && header <= (sheet.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // The opened sheet shows its Add row on the screen.
        val at = IntArray(2).also { sheet.addButton.getLocationOnScreen(it) }
        assertTrue(at[1] + sheet.addButton.height <= app.resources.displayMetrics.heightPixels)

        // options() is called again after each tap, since taps can rebind the rows and replace the
        // strip views.
        tap(sizes[1])
        tap(options(sheet, 1)[0])

        // Family pack with the first extra of row 1 prices the dish at ₹260.
        assertEquals("Add item \u20b9260", sheet.addButton.text.toString())
        assertTrue(options(sheet, 0)[1].isChecked)
        assertEquals(1, sheet.dishStepper.count)
        tap(sheet.dishStepper.stepperV2.incrementView)
        assertEquals(2, sheet.dishStepper.count)
        // ₹520 is 2 × ₹260: the stepper count multiplies the price of the picked options.
        assertEquals("Add item \u20b9520", sheet.addButton.text.toString())

        val menu = sheet.requireActivity() as ResMenuCartActivity
        sheet.addButton.performClick()
        // menuItemCopy holds the dish as it was added: its quantity and, for each group, the names
        // picked.
        assertEquals(2, sheet.menuItemCopy!!.quantity)
        assertEquals(listOf(listOf("Family pack"), listOf("Cheese")), sheet.menuItemCopy!!.groups!!.map { g -> g.items.map { it.menuName } })

        // The cart line names the options picked.
        AppTestKit.idleUntil { menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) != null }
        // bt_menu opens the cart sheet from the menu page; the wait that follows needs that sheet
        // visible with the option names joined.
        menu.findViewById<View>(R.id.bt_menu).performClick()
        var shown = emptyList<String>()
        AppTestKit.idleUntil(settle = 5) {
            val cart = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as? CartFragment
            // Stays empty until a visible cart sheet exists, so the loop keeps idling.
            shown = cart?.takeIf { it.isVisible }?.let { AppTestKit.texts(it.recyclerView) }.orEmpty()
            "Family pack, Cheese" in shown
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Masala Dosa", "Family pack, Cheese")))
    }

    @Test
    fun aRequiredGroupLeftUnchosenKeepsAddFromTakingTheDish() {
        val sheet = openSheet()
        // Picks only the third option of row 1 and leaves the size group in row 0 unchosen.
        tap(options(sheet, 1)[2])

        sheet.addButton.performClick()
        // A refused Add leaves menuItemCopy null, so nothing was taken.
        assertNull(sheet.menuItemCopy)
        assertEquals(View.VISIBLE, sheet.errorMessage.visibility)
        assertEquals("Choose the required options", sheet.errorMessage.text.toString())
        // totalPaddingLeft includes padding and any compound drawable, so the message text starts
        // base in from the edge.
        assertEquals(app.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), sheet.errorMessage.totalPaddingLeft)

        tap(options(sheet, 0)[0])
        assertEquals(View.GONE, sheet.errorMessage.visibility)
        sheet.addButton.performClick()
        // ₹135 is Regular with the option already picked in row 1.
        assertEquals("Add item \u20b9135", sheet.addButton.text.toString())
        assertEquals(listOf(listOf("Regular"), listOf("Podi")), sheet.menuItemCopy!!.groups!!.map { g -> g.items.map { it.menuName } })
    }

    /** The rows of the sheet's mini cart, laid out: "<add-on> <price>" each. */
    private fun miniCartTexts(sheet: MenuCustomizationFragment): List<String> {
        // Both !! require the mini cart to be added and to have its list.
        val rows = sheet.miniCartFragment!!.recyclerView!!
        // An AT_MOST height lets the list size itself to its rows; each row's first two children
        // give its name and price.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 1920)
        return (0 until rows.childCount).map { row ->
            (rows.getChildAt(row) as ViewGroup).let { "${(it.getChildAt(0) as TextView).text} ${(it.getChildAt(1) as TextView).text}" }
        }
    }

    /** The extra is priced with paise: the mini cart writes it as its option row does (two decimals). */
    @Test
    fun anExtraPickedShowsOnTheMiniCartSheetUntilItIsDropped() {
        val item = server.handler("restaurant/menu/item")
        // Wraps the real handler and changes its answer: the first item of groups[1], which is the
        // extra strip tapped below, gets the price 12.5.
        server.route("restaurant/menu/item") { request ->
            @Suppress("UNCHECKED_CAST")
            (item.handle(request) as MutableMap<String, Any?>).also { answer ->
                val groups = (answer["item"] as Map<String, Any?>)["groups"] as List<Map<String, Any?>>
                (groups[1]["items"] as List<MutableMap<String, Any?>>)[0]["price"] = 12.5
            }
        }
        try {
            val sheet = openSheet()
            tap(options(sheet, 1)[0])
            assertTrue(sheet.miniCartFragment!!.isAdded)
            // 12.5 is written with two decimals, as +₹12.50.
            assertEquals("+\u20b912.50", options(sheet, 1)[0].subtitleView.text.toString())
            assertEquals(listOf("Cheese \u20b912.50"), miniCartTexts(sheet))
            // The add-on's name and price keep the side spacing, off the sheet's edges.
            val row = sheet.miniCartFragment!!.recyclerView!!.getChildAt(0) as ViewGroup
            val base = app.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            assertEquals(listOf(base, row.width - base), listOf(row.getChildAt(0).left, row.getChildAt(1).right))
            // ...and off the sheet's top and the screen's bottom.
            assertEquals(listOf(base, base), listOf(row.top, sheet.miniCartFragment!!.recyclerView!!.paddingBottom))

            tap(options(sheet, 1)[0])
            // The same strip tapped again unpicks the extra, leaving the mini cart with no rows.
            assertEquals(emptyList<String>(), miniCartTexts(sheet))
        } finally {
            server.route("restaurant/menu/item", item)
        }
    }

    @Test
    fun theSheetsListCarriesTheCustomisationSpacingWhichLeavesOptionGroupsUnspaced() {
        val sheet = openSheet()
        // Called only for its idle and layout, so the first row has a view holder.
        options(sheet, 0)
        val list = sheet.recyclerView
        val group = list.findViewHolderForAdapterPosition(0)!!.itemView
        // single() fails unless exactly one spacing decoration is on the list.
        val decoration = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<SpacingConfigItemDecoration>().single()
        val offsets = Rect().also { decoration.getItemOffsets(it, group, list, RecyclerView.State()) }
        // An empty Rect means all four offsets are 0 for the option-group row.
        assertEquals(Rect(), offsets)
    }

    @Test
    fun theSheetsSlideAnimationIsClearedOnPauseAndBackAfterResume() {
        val sheet = openSheet()
        controller!!.pause()
        // On pause the window's animation style is set to -1; after resume and an idle, the
        // bottom-sheet style is back.
        assertEquals(-1, sheet.dialog!!.window!!.attributes.windowAnimations)
        controller!!.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.style.Animation_Design_BottomSheetDialog, sheet.dialog!!.window!!.attributes.windowAnimations)
    }

    @Test
    fun addTappedWhileItShinesTellsAnalyticsWhereTheShineStarted() {
        // The shine runs a few times per app run: start from a fresh run's count.
        (ShineAnimationUtils::class.java.getDeclaredField("stopped").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        (ShineAnimationUtils::class.java.getDeclaredField("shineCount").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Starts from an empty event cache; nulling the static instance makes the sync manager be
        // built anew.
        AppTestKit.freshJumboCache()
        JCacheSyncManager.instance = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        val sheet = openSheet()
        sheet.addButton.performClick()
        val cache = JumboEventManager.getInstance().cacheManager!!
        // Polls up to 50 cached events until one mentions GlowTap.
        AppTestKit.idleUntil { cache.getEvents(50).any { it.payload?.json.toString().contains("GlowTap") } }
        // Flushing must succeed so the event reaches the server, where received() reads it back.
        assertTrue(JCacheSyncManager().flushPendingEvents())

        // single() requires exactly one GlowTap event among everything received.
        val glow = JumboEndpoints.received(server).map { (it["payload"] as Map<*, *>)["data"] as Map<*, *> }.single { it["event_name"] == "GlowTap" }
        // The fields are checked in order first_value, second_value, third_value, extra;
        // second_value must be null.
        assertEquals(listOf("customization_add", null, "-1.0", "0.0"), listOf("first_value", "second_value", "third_value", "extra").map { glow[it] })
    }

    @Test
    fun aDishWithoutATagShowsNoBlankLineAboveItsAddButton() {
        val bottom = openSheet().requireView().findViewById<ViewGroup>(R.id.bottom_container)
        assertEquals(emptyList<View>(), AppTestKit.blankTexts(bottom))
    }

    @Test
    fun aDishWithoutAPictureShowsNoBlankPictureBeforeItsNameInTheHeader() {
        assertEquals(View.GONE, openSheet().imageContainer.visibility)
    }

    @Test
    fun aRefreshBelowTheChosenSectionReportsTheRowsItAddsAndDrops() {
        val sheet = openSheet()
        val rows = List(4) { MenuCustomisationSectionData(id = "s$it") }
        sheet.getViewModel()!!.items.add(rows[0])
        // Section s0 is added to the view model and chosen as the tab, so the refreshes below fall
        // under the chosen section.
        sheet.getViewModel()!!.selectTab("s0", "tab")
        BaseMenuCustomizationFragment.onCustomisationData(sheet, rows)
        // Starts from the current row count, expected to be 4, and follows every insert and remove
        // notice.
        var reported = sheet.adapter.itemCount
        sheet.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { reported += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { reported -= itemCount }
        })
        val counts = listOf(rows.take(2), rows, emptyList()).map {
            BaseMenuCustomizationFragment.onCustomisationData(sheet, it)
            reported
        }
        // From 4 rows, going to 2 removes 2, going to 4 inserts 2, and going to none removes 4,
        // giving 2, 4, 0. A full data-changed notice would fire neither callback and leave the
        // count at 4.
        assertEquals(listOf(2, 4, 0), counts)
    }

    @Test
    fun anAutoScrollingCarouselKeepsMovingPageAfterPage() {
        val binding = MenuCustomisationCarouselBinding.inflate(LayoutInflater.from(app))
        binding.itemViewpager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val carousel = MenuCustomisationCarouselVH(binding, WeakReference(null))
        carousel.carouselData = MenuCustomisationsCarouselData(autoScrollCarousel = true, shouldScrollCarousel = true)
        // Attaching starts the auto-scroll; each idleFor below runs one autoScrollDelay of
        // main-looper time.
        carousel.onAttachToWindow()
        val pages = List(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(carousel.autoScrollDelay))
            binding.itemViewpager.currentItem
        }
        carousel.onDetachFromWindow()
        // With 3 pages the pager goes 0→1, then 1→2, then wraps from the last page back to 0.
        assertEquals(listOf(1, 2, 0), pages)
    }
}
