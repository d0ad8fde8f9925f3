/*
 * Robolectric tests of the path from a dish added in the customisation sheet to the cart, against
 * a shared stub server. openSheet opens restaurant 18001's menu with the sheet of item 18001-2
 * over it. Add loads a cart fragment hidden behind the menu in BACKGROUND mode, and the cart
 * button brings that same fragment to FOREGROUND without posting again. The tests then check Back,
 * recreation, a sheet closed without adding, a Gold plan kept across close and reopen, and state
 * restored through a Parcel. cartCalls counts only this test's "POST order/cart" requests, from a
 * log snapshot taken when the test instance is built.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Insets
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.openCartCustomisation
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.views.openGoldPlanSheet
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** A tall phone, so the cart sheet shows the whole cart. */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class MenuToCartTest {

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
     * The request log's size when this instance is built; with one instance per test, posts from
     * earlier tests are excluded.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<ResMenuCartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun cartCalls() = server.requests().drop(firstRequest).count { it == "POST order/cart" }

    private fun idleUntil(done: () -> Boolean) = AppTestKit.idleUntil(settle = 5, done = done)

    /** The menu of restaurant 18001 with the customisation sheet of its dish "Idli Vada" (18001-2) over it, loaded. */
    /** Taps the menu's cart button and reads the cart it brings up, once its bill shows. */
    private fun cartBroughtUpBy(button: MenuButton, menu: ResMenuCartActivity): List<String> {
        // Taps first and only then polls, since the cart fragment may not exist until after the
        // tap.
        button.performClick()
        var shown = emptyList<String>()
        idleUntil {
            val cart = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as? CartFragment
            // Until the fragment and its view exist this yields an empty list, so the wait simply
            // goes on.
            shown = cart?.view?.let { texts(cart.recyclerView) }.orEmpty()
            "Grand total" in shown
        }
        return shown
    }

    private fun openSheet(): Pair<ResMenuCartActivity, MenuCustomizationFragment> {
        val intent = ResMenuCartActivity.createIntent(app, Bundle().apply { putInt("res_id", 18001) }, 18001, ResMenuInitModel.Flow.MENU)
        val menu = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).also { controller = it }.setup().get()
        // Opens the sheet for item 18001-2 straight from the activity, marked as opened from the
        // menu.
        menu.openCartCustomisation(
            BaseMenuCustomizationFragment.createArguments(CustomizationHelperData(itemId = "18001-2")),
            MenuCustomisationOpenedFrom.MENU,
        )
        var sheet: MenuCustomizationFragment? = null
        // The sheet is looked up on each pass because it is added asynchronously; the wait ends
        // once its view model holds the item.
        idleUntil {
            sheet = menu.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as? MenuCustomizationFragment
            sheet?.getViewModel()?.currentItem != null
        }
        return menu to sheet!!
    }

    @Test
    fun aDishAddedOnTheMenuLoadsTheCartBehindItAndTheCartButtonBringsUpThatCartWithoutLoadingItAgain() {
        val (menu, sheet) = openSheet()
        sheet.addButton.performClick()
        idleUntil { cartCalls() >= 1 }
        assertFalse("Add closes the sheet", sheet.isAdded)

        val behind = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as CartFragment
        assertEquals(CartMode.BACKGROUND, behind.getCartMode())
        // In BACKGROUND mode the cart has no dialog and stays hidden behind the menu.
        assertNull(behind.dialog)
        assertTrue(behind.isHidden)
        val button = menu.findViewById<MenuButton>(R.id.bt_menu)
        assertTrue(button.isShown)
        assertEquals("1", button.findViewById<TextView>(R.id.menu_button_quantity).text.toString())
        assertEquals("\u20b990", button.findViewById<TextView>(R.id.menu_button_price).text.toString())
        assertEquals("View cart", button.findViewById<TextView>(R.id.menu_button_next).text.toString())

        button.performClick()
        // No second post is expected here: the assertion below wants the count to stay at 1, so
        // this wait only gives a reload time to appear.
        idleUntil { cartCalls() >= 2 }

        val cart = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as CartFragment
        assertSame("the cart loaded behind the menu is the one brought up", behind, cart)
        assertEquals(1, cartCalls())
        // The same instance is now in FOREGROUND and visible.
        assertEquals(CartMode.FOREGROUND, cart.getCartMode())
        assertTrue(cart.isVisible)
        val shown = texts(cart.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Idli Vada", "Item total", "\u20b990")))
        assertFalse(shown.toString(), shown.contains("Masala Dosa") || shown.contains("Filter Coffee"))
        // A plain dish has no cake message and no stock note: the row shows no empty lines for them.
        assertFalse(cart.recyclerView.findViewById<View>(R.id.cust_edit_message).isShown)
        assertFalse(cart.recyclerView.findViewById<View>(R.id.info_text).isShown)
        // Nothing fills the restaurant header: the sheet shows no blank header band.
        assertFalse(cart.requireView().findViewById<View>(R.id.cart_res_header).isShown)
        // On the menu's edge-to-edge window the cart's close glyph starts below the status bar, its button ends above
        // the navigation bar.
        val content = menu.findViewById<View>(android.R.id.content)
        // A top inset of 60 px for the status bar and a bottom inset of 120 px for the navigation
        // bar.
        content.dispatchApplyWindowInsets(WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 60, 0, 120)).build())
        idleUntil { !cart.requireView().isLayoutRequested }
        val place = IntArray(2).also { cart.cartButton.getLocationInWindow(it) }
        assertTrue(cart.cartButton.isShown)
        // For example, if the content is 1000 px tall, the button's bottom edge must be at y 880
        // or less.
        assertTrue("${place[1] + cart.cartButton.height} vs ${content.height}", place[1] + cart.cartButton.height <= content.height - 120)
        val close = IntArray(2).also { cart.closeButtonContainer.getLocationInWindow(it) }
        // The close container's top, in window y, must be at or below the 60 px top inset.
        assertTrue("${close[1]}", close[1] >= 60)

        // Back puts that cart behind the menu again; the menu page stays, with its cart button.
        @Suppress("DEPRECATION")
        menu.onBackPressed()
        idleUntil { cart.isHidden }
        // Back does not finish the activity; only the cart goes behind the menu.
        assertFalse(menu.isFinishing)
        assertEquals(CartMode.BACKGROUND, cart.getCartMode())
        assertTrue(button.isShown)

        // Turned, the page does not bring that cart up by itself.
        controller!!.recreate()
        val turned = controller!!.get()
        val until = System.currentTimeMillis() + 1_500
        idleUntil { System.currentTimeMillis() > until }
        // The cart fragment may be absent after recreation. A null mode also passes, since only
        // FOREGROUND fails the check.
        assertNotEquals(CartMode.FOREGROUND, (turned.supportFragmentManager.findFragmentByTag(turned.getCartFragmentTag()) as CartFragment?)?.getCartMode())
    }

    @Test
    fun aSheetClosedWithoutAddingLeavesNoCartBehindTheMenu() {
        val (menu, sheet) = openSheet()
        sheet.closeButtonContainer.performClick()
        val until = System.currentTimeMillis() + 1_500
        idleUntil { System.currentTimeMillis() > until }

        // With no Add there is no cart fragment, no post and no cart button.
        assertNull(menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()))
        assertEquals(0, cartCalls())
        assertFalse(menu.findViewById<MenuButton>(R.id.bt_menu).isShown)
    }

    @Test
    fun aGoldPlanJoinedOnTheCartStaysWithItWhenTheCartIsClosedAndBroughtUpAgain() {
        val (menu, sheet) = openSheet()
        sheet.addButton.performClick()
        idleUntil { cartCalls() >= 1 }
        val button = menu.findViewById<MenuButton>(R.id.bt_menu)
        button.performClick()
        val cart = menu.supportFragmentManager.findFragmentByTag(menu.getCartFragmentTag()) as CartFragment
        // Taps the second child of the plan sheet's bottom container; the wait below shows this
        // puts "Gold 12 months" into the cart's bill.
        openGoldPlanSheet(cart).llBottomContainer.getChildAt(1).performClick()
        idleUntil { texts(cart.recyclerView).contains("Gold 12 months") }

        cart.closeButtonContainer.performClick()
        // Close removes the cart fragment, whereas Back only hides it.
        idleUntil { !cart.isAdded }
        val shown = cartBroughtUpBy(button, menu)

        assertTrue(shown.toString(), shown.containsAll(listOf("Gold 12 months", "\u20b91060.82")))
    }

    @Test
    fun theDishesAddedAreStillInTheCartWhenThePageIsBroughtBackAfterTheAppWasKilled() {
        val (menu, sheet) = openSheet()
        sheet.addButton.performClick()
        idleUntil { cartCalls() >= 1 }
        val saved = Bundle()
        // Runs the lifecycle down as when the page is killed, saving its state into saved on the
        // way.
        controller!!.pause().saveInstanceState(saved).stop().destroy()
        // The state goes through a parcel, as when the process dies.
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        val state = parcel.readBundle(javaClass.classLoader)!!.also { parcel.recycle() }

        // Uses the same intent, with the parcelled state passed to setup so the activity restores
        // from it.
        val restored = Robolectric.buildActivity(ResMenuCartActivity::class.java, menu.intent).also { controller = it }.setup(state).get()
        val button = restored.findViewById<MenuButton>(R.id.bt_menu)
        // Waits for the cart button to appear on the restored page before checking its texts.
        idleUntil { button.isShown }
        assertTrue("the restored menu offers its cart", button.isShown)
        assertEquals("1", button.findViewById<TextView>(R.id.menu_button_quantity).text.toString())
        val shown = cartBroughtUpBy(button, restored)
        assertTrue(shown.toString(), shown.containsAll(listOf("Idli Vada", "\u20b990")))
    }
}
