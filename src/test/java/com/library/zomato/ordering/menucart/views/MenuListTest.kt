/*
 * Robolectric tests that open restaurant 18001's menu page against a stub server and drive it
 * through its views: the steppers on dish rows, the cart button, the floating Menu button and the
 * cart sheet. The stub server starts once for the class and every test shares it. Each test
 * instance therefore records how many requests the server had seen when it was built, and counts
 * only the "POST order/cart" calls after that. openMenu builds the activity and keeps its
 * controller so the @After hook can destroy it. Each test waits through idleUntil for the
 * asynchronous loads before reading text from the view tree, with Idli Vada at ₹90 each: one shows
 * ₹90, two ₹180, three ₹270.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.subscription.view.ActionClickListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModelImpl
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.nitro.menu.MiniCartHelper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A tall phone, so the menu's list and the cart sheet show whole. */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class MenuListTest {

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

    /**
     * JUnit builds a new instance for each test, so this holds the log size from before this test
     * ran. With 4 earlier requests, cartCalls drops those 4 and counts only the cart posts that
     * follow.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Held so stop() can destroy whichever activity the test built; if a test never builds one it
     * stays null and destroy is skipped.
     */
    private var controller: ActivityController<ResMenuCartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    /**
     * Only entries equal to "POST order/cart" count; any other request the page makes is ignored.
     */
    private fun cartCalls() = server.requests().drop(firstRequest).count { it == "POST order/cart" }

    /**
     * Every wait in this class goes through here with the same settle value, so changing it
     * changes all of them.
     */
    private fun idleUntil(done: () -> Boolean) = AppTestKit.idleUntil(settle = 5, done = done)

    /** The menu page of restaurant 18001 with its menu's list loaded. */
    private fun openMenu(): Pair<ResMenuCartActivity, MenuFragment> {
        // The restaurant id goes both into the extras bundle and in as the explicit argument, with
        // the MENU flow.
        val intent = ResMenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 18001) }, 18001, ResMenuInitModel.Flow.MENU)
        val menu = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).also { controller = it }.setup().get()
        // The cast throws if no MenuFragment sits under that tag once setup has returned.
        val fragment = menu.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
        // Waits until the fragment has a view and its list shows "Filter Coffee", which the test
        // takes as the sign that the menu has loaded.
        idleUntil { fragment.view != null && texts(fragment.getMenuRecyclerView()).contains("Filter Coffee") }
        return menu to fragment
    }

    /** The stepper of the row of dish [name] in the menu's list. */
    private fun stepperOf(fragment: MenuFragment, name: String): ZStepper {
        val list = fragment.getMenuRecyclerView()
        // Only the rows currently attached to the RecyclerView are searched, so first() throws
        // NoSuchElementException for a dish scrolled out of view; the tall screen of this class
        // keeps the rows attached.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }
        return row.findViewById(R.id.dish_stepper)
    }

    private fun button(menu: ResMenuCartActivity): MenuButton = menu.findViewById(R.id.bt_menu)

    /**
     * Pairs the quantity text with the price text, for example "1" to "₹90" after one Idli Vada.
     */
    private fun buttonTexts(menu: ResMenuCartActivity): Pair<String, String> = button(menu).let {
        it.findViewById<TextView>(R.id.menu_button_quantity).text.toString() to it.findViewById<TextView>(R.id.menu_button_price).text.toString()
    }

    @Test
    fun theMenuListsItsCategoriesAndDishesAndADishAddedFromTheListIsPricedInTheCart() {
        val (menu, fragment) = openMenu()
        val shown = texts(fragment.getMenuRecyclerView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Dosas", "Masala Dosa", "Tiffin", "Idli Vada", "Beverages", "Filter Coffee")))
        // Before any dish is added there is no cart, so the cart button is not shown.
        assertFalse(button(menu).isShown)
        // The toolbar's More button lies on the screen, not pushed past its right edge.
        val more = menu.findViewById<View>(R.id.toolbarMoreButton)
        // getGlobalVisibleRect returns false when no part of the view is visible on screen, so
        // both checks must hold.
        assertTrue(more.isShown && more.getGlobalVisibleRect(Rect()))
        // Back's and More's icons keep an inset from the screen's sides, as the list's rows do.
        val side = (12 * app.resources.displayMetrics.density).toInt()
        // The view's x on screen plus its total left padding; the assertion below needs this to be
        // at least side.
        val back = menu.findViewById<TextView>(R.id.toolbarBackButton).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[0] + v.totalPaddingLeft }
        // The view's x on screen plus its width, minus its total right padding; the assertion
        // keeps this at least side pixels inside the root view's width.
        val moreEnd = (more as TextView).let { v -> IntArray(2).also { v.getLocationOnScreen(it) }[0] + v.width - v.totalPaddingRight }
        assertTrue("$back, $moreEnd", back >= side && moreEnd <= more.rootView.width - side)

        // Idli Vada's plus goes straight into the cart and posts it, unlike Masala Dosa's, which
        // opens a customisation sheet (see that test).
        stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
        idleUntil { cartCalls() >= 1 }

        assertTrue(button(menu).isShown)
        assertEquals("1" to "\u20b990", buttonTexts(menu))
        // The cart button is opaque: the list's rows scrolled under it don't show through.
        assertEquals(PixelFormat.OPAQUE, button(menu).background?.opacity)
        // The floating Menu button stands above the cart button, not over its "View cart".
        val fab = fragment.getMenuFab()
        // The test waits for the fab's layout to finish so that its position and height are read
        // only after they settle.
        idleUntil { fab.isShown && !fab.isLayoutRequested }
        val fabAt = IntArray(2).also { fab.getLocationInWindow(it) }
        val buttonAt = IntArray(2).also { button(menu).getLocationInWindow(it) }
        // The fab's bottom edge (window y plus height) must not pass the cart button's top. For
        // example, a fab at y 1100 with height 150 ends at 1250, so the button must start at y
        // 1250 or more.
        assertTrue("${fabAt[1] + fab.height} vs ${buttonAt[1]}", fab.isShown && fabAt[1] + fab.height <= buttonAt[1])
        assertEquals(1, stepperOf(fragment, "Idli Vada").count)
        assertEquals(0, stepperOf(fragment, "Filter Coffee").count)

        button(menu).performClick()
        // Bringing up the cart posts to the cart endpoint once more, so the count reaches 2.
        idleUntil { cartCalls() >= 2 }
        val cart = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as CartFragment
        val inCart = texts(cart.recyclerView)
        assertTrue(inCart.toString(), inCart.containsAll(listOf("Idli Vada", "Item total", "\u20b990")))
        // The cart holds only the dish that was added, not the menu's other dishes.
        assertFalse(inCart.toString(), inCart.contains("Masala Dosa") || inCart.contains("Filter Coffee"))
    }

    @Test
    fun theCartRowsStepperRaisesTheAddedDishAndTheShownCartLoadsAgainWithIt() {
        val (menu, fragment) = openMenu()
        stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
        idleUntil { cartCalls() >= 1 }
        button(menu).performClick()
        val cart = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as CartFragment
        // Waits for the sheet to be visible and to list the dish before reaching for its row.
        idleUntil { cart.isVisible && texts(cart.recyclerView).contains("Idli Vada") }

        val list = cart.recyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Idli Vada") }
        row.findViewById<ZStepper>(R.id.dish_stepper).stepperV2.incrementView.performClick()
        // A second Idli Vada gives 2 × ₹90 = ₹180, checked once the cart's second post has come
        // back.
        idleUntil { cartCalls() >= 2 && texts(cart.recyclerView).contains("\u20b9180") }

        assertTrue(cart.isVisible)
        assertTrue(texts(cart.recyclerView).toString(), texts(cart.recyclerView).containsAll(listOf("Idli Vada", "Item total", "\u20b9180")))
        assertEquals("2" to "\u20b9180", buttonTexts(menu))
        // The menu row's stepper follows a change made from the cart sheet.
        assertEquals(2, stepperOf(fragment, "Idli Vada").count)

        // A Gold plan joined in the cart (the plan sheet's Join), Back, then a dish added on the menu: the cart button
        // brings up that same cart, loaded again, with the plan still in its bill.
        cart.viewModel!!.updateGoldPlan(GoldPlanResult(2, 899.0))
        // Joining posts the cart a third time, and the bill then names the plan.
        idleUntil { cartCalls() >= 3 && texts(cart.recyclerView).contains("Gold 12 months") }
        @Suppress("DEPRECATION")
        menu.onBackPressed()
        // Back hides the cart fragment rather than removing it, which is what lets the same
        // instance come back below.
        idleUntil { cart.isHidden }
        stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
        // A third Idli Vada added from the menu while the cart is hidden posts a fourth time.
        idleUntil { cartCalls() >= 4 }
        assertTrue(button(menu).isShown)
        button(menu).performClick()
        // 3 × ₹90 = ₹270.
        idleUntil { cart.isVisible && texts(cart.recyclerView).contains("\u20b9270") }
        // The fragment under the cart tag is still the instance from before Back, not a new one.
        assertSame(cart, menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()))
        assertTrue(texts(cart.recyclerView).toString(), texts(cart.recyclerView).containsAll(listOf("\u20b9270", "Gold 12 months")))
    }

    @Test
    fun theStepperRaisesAndLowersTheDishInTheCartAndTheLastMinusTakesTheCartAway() {
        val (menu, fragment) = openMenu()
        stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
        idleUntil { cartCalls() >= 1 }
        stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
        idleUntil { cartCalls() >= 2 }
        assertEquals("2" to "\u20b9180", buttonTexts(menu))
        assertEquals(2, stepperOf(fragment, "Idli Vada").count)

        // Going from 2 down to 1 brings the price back to ₹90.
        stepperOf(fragment, "Idli Vada").stepperV2.decrementView.performClick()
        idleUntil { cartCalls() >= 3 }
        assertEquals("1" to "\u20b990", buttonTexts(menu))
        assertEquals(1, stepperOf(fragment, "Idli Vada").count)

        stepperOf(fragment, "Idli Vada").stepperV2.decrementView.performClick()
        // A wall-clock wait of 1.5 seconds, so any cart post the last minus might send has time to
        // show up before the count is checked.
        val until = System.currentTimeMillis() + 1_500
        idleUntil { System.currentTimeMillis() > until }
        // The count stays at 3: going from 1 to 0 sends no cart post, and instead the cart
        // fragment is removed and the button hidden.
        assertEquals(3, cartCalls())
        assertFalse(button(menu).isShown)
        assertNull(menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()))
        assertEquals(0, stepperOf(fragment, "Idli Vada").count)
    }

    @Test
    fun aPlusWhoseCartFailedToLoadPutsTheCartButtonAndTheRowBackOnTheLoadedCart() {
        val (menu, fragment) = openMenu()
        stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
        idleUntil { cartCalls() >= 1 && texts(button(menu)).contains("\u20b990") }
        // The real handler is saved so it can be put back; because the server is shared, a failing
        // route left in place would break every later test.
        val cartEndpoint = server.handler("order/cart")
        // From here every cart post throws on the server side.
        server.route("order/cart") { throw IllegalStateException("down") }
        try {
            stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
            // Waits for the second post and for the button's quantity to read 1 again.
            idleUntil { cartCalls() >= 2 && buttonTexts(menu).first == "1" }
        } finally {
            server.route("order/cart", cartEndpoint)
        }
        // The failed plus leaves the button and the row at the last loaded cart: one dish, ₹90.
        assertEquals("1" to "\u20b990", buttonTexts(menu))
        assertEquals(1, stepperOf(fragment, "Idli Vada").count)
    }

    @Test
    fun aCartWhoseLoadBehindTheMenuFailedLoadsWhenTheCartButtonBringsItUp() {
        val (menu, fragment) = openMenu()
        val cartEndpoint = server.handler("order/cart")
        // Here the very first cart post fails.
        server.route("order/cart") { throw IllegalStateException("down") }
        try {
            stepperOf(fragment, "Idli Vada").stepperV2.incrementView.performClick()
            // This test waits on a toast as its sign that the failed load was handled.
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
        } finally {
            server.route("order/cart", cartEndpoint)
        }
        // The button still counts the dish and its price even though its cart failed to load.
        assertEquals("1" to "\u20b990", buttonTexts(menu))

        button(menu).performClick()
        val cart = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as CartFragment
        // "Grand total" marks a cart whose bill has loaded.
        idleUntil { cart.isVisible && texts(cart.recyclerView).contains("Grand total") }
        // The cart brought up shows the dish the menu counts (it showed no rows and no place-order button before).
        assertTrue(texts(cart.recyclerView).toString(), texts(cart.recyclerView).containsAll(listOf("Idli Vada", "Item total", "\u20b990")))
        // One failed post plus one from bringing the cart up.
        assertEquals(2, cartCalls())
    }

    @Test
    fun aDishWithOptionGroupsOpensItsCustomisationSheetInsteadOfGoingIntoTheCart() {
        val (menu, fragment) = openMenu()
        stepperOf(fragment, "Masala Dosa").stepperV2.incrementView.performClick()
        var sheet: MenuCustomizationFragment? = null
        // The sheet is looked up on each pass because it is added after the tap; the loop ends
        // once its view model holds an item.
        idleUntil {
            sheet = menu.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as? MenuCustomizationFragment
            sheet?.getViewModel()?.currentItem != null
        }

        // The sheet opened is the one for the tapped dish's item id.
        assertEquals("18001-1", sheet!!.getViewModel()?.currentItem?.id)
        // No cart post, no cart button and no change to the row's count: the tap only opened the
        // sheet.
        assertEquals(0, cartCalls())
        assertFalse(button(menu).isShown)
        assertEquals(0, stepperOf(fragment, "Masala Dosa").count)
    }

    /** A short phone, so the menu's list scrolls. */
    @Config(qualifiers = "w360dp-h400dp")
    @Test
    fun theMenuButtonListsTheMenusCategoriesAndTheOnePickedComesToTheTopOfTheList() {
        val fragment = openMenu().second
        val fab = fragment.getMenuFab()
        idleUntil { fab.isShown }
        assertTrue(fab.isShown)
        // Clicking the fab's inner button expands its list of categories.
        fab.findViewById<View>(R.id.fabButton).performClick()
        val rows = fab.findViewById<LinearLayout>(R.id.menu_fab_list)
        // One text row per category, in the order of the menu.
        assertEquals(listOf("Dosas", "Tiffin", "Beverages"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })

        val list = fragment.getMenuRecyclerView()
        // Before anything is picked, the list's first attached child is the Dosas header.
        assertEquals(listOf("Dosas"), texts(list.getChildAt(0)))
        // Picks the second row, Tiffin, then waits until the list has brought its header to the
        // top.
        rows.getChildAt(1).performClick()
        idleUntil { texts(list.getChildAt(0)).contains("Tiffin") }
        assertEquals(listOf("Tiffin"), texts(list.getChildAt(0)))
    }

    /** A short phone, so the menu's list scrolls: at its end the last dish's "+" lies above the floating Menu button. */
    @Config(qualifiers = "w360dp-h400dp")
    @Test
    fun theLastDishsPlusScrollsClearOfTheFloatingMenuButton() {
        val fragment = openMenu().second
        val list = fragment.getMenuRecyclerView()
        // 5000 pixels is more than the list holds, and RecyclerView stops at its end, so this
        // reaches the last rows.
        list.scrollBy(0, 5000)
        val fab = fragment.getMenuFab().findViewById<View>(R.id.fabButton)
        // Waits for both the fab's and the list's layouts to settle before reading positions.
        idleUntil { fab.isShown && !fab.isLayoutRequested && !list.isLayoutRequested }
        val plus = stepperOf(fragment, "Filter Coffee").stepperV2.incrementView
        val plusAt = IntArray(2).also { plus.getLocationInWindow(it) }
        val fabAt = IntArray(2).also { fab.getLocationInWindow(it) }
        // The plus's bottom edge must not pass the fab's top, in window coordinates.
        assertTrue("${plusAt[1] + plus.height} vs ${fabAt[1]}", plusAt[1] + plus.height <= fabAt[1])
    }

    @Test
    fun theMenuListCarriesTheMenuItemDecorationWhichLeavesDishRowsUnspaced() {
        val list = openMenu().second.getMenuRecyclerView()
        // single() fails unless exactly one MenuItemDecoration is on the list.
        val decoration = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<MenuItemDecoration>().single()
        val dish = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Idli Vada") }
        // The rect starts at 1 on each side, so a decoration that left it untouched would fail the
        // check; only writing zeros matches Rect().
        val offsets = Rect(1, 1, 1, 1).also { decoration.getItemOffsets(it, dish, list, RecyclerView.State()) }
        assertEquals(Rect(), offsets)
    }

    @Test
    fun aMenuViewModelMadeOverAnAlreadyLoadedMenuListsItsDishesAtOnce() {
        val repo = openMenu().second.viewModel!!.menuRepo
        // Built over the repo that the loaded menu has already filled, with a null last argument.
        val model = MenuViewModelImpl(repo, ResMenuInitModel(18001, ResMenuInitModel.Flow.MENU), null)
        // Read straight after construction, with no waiting: the loader is already off and rows
        // are already present.
        assertEquals(false, model.loaderVisibleLiveData.value)
        assertTrue(model.universalRvList.isNotEmpty())
    }

    @Test
    fun openingTheMiniCartAgainLeavesTheMenusOwnRowsAsTheyWere() {
        val fragment = openMenu().second
        // The same list object is checked after the toggles; only its size is taken now.
        val rows = fragment.viewModel!!.universalRvList
        val count = rows.size
        // Gives the menu button a fresh mini-cart helper with the default config.
        fragment.menuButton.miniCartHelper = MiniCartHelper(MiniCartHelper.Config())
        val toggle = ActionClickListener(fragment, 16)
        repeat(3) { toggle.onClick(null) } // opens, closes, opens
        assertTrue(fragment.menuButton.isExpanded)
        // Opening again must not add rows to the menu's own list, so its size is unchanged.
        assertEquals(count, rows.size)
    }
}
