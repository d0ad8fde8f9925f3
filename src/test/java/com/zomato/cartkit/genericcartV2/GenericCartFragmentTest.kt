/*
 * Robolectric tests that open GenericCartFragment as a dialog inside a themed host activity and
 * check what it draws from the StubServer's answer. open builds the host, shows the fragment with
 * a serialized init model, and then pumps the main looper until the server has logged a new
 * request. It keeps pumping a little longer so the reply can render. Each test compares only the
 * requests made after firstRequest. The server is shared by the whole class and is started before
 * any test instance exists.
 */
package com.zomato.cartkit.genericcartV2

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.blankTexts
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
class GenericCartFragmentTest {

    /**
     * The theme has to be set before super.onCreate, where the activity's window is created, so
     * that the fragment's views inflate with the app theme's attributes.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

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
     * JUnit builds each test instance after startServer has run, so this count is the number of
     * requests left over from earlier tests; dropping that many keeps only this test's requests.
     */
    private val firstRequest = server.requests().size
    private var controller: ActivityController<Host>? = null

    @After
    fun stop() {
        // Destroying the host lets a later open in the same test, and the next test, start from a
        // new activity.
        controller?.destroy()
    }

    /** Shows the page as a sheet with its "init_model" argument, and waits for the cart's request. */
    private fun open(model: GenericCartInitModel): GenericCartFragment {
        val host = Robolectric.buildActivity(Host::class.java).also { controller = it }.setup().get()
        GenericCartFragment().apply { arguments = Bundle().apply { putSerializable("init_model", model) } }
            .show(host.supportFragmentManager, "GenericCartFragment")
        // First wait: for up to ten seconds, the looper advances in 100 ms steps until at least
        // one request after firstRequest is recorded.
        val end = System.currentTimeMillis() + 10_000
        while (server.requests().drop(firstRequest).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // A logged request does not yet mean the rows are bound, so ten more rounds of a 50 ms
        // sleep plus 100 ms of looper time let the response be parsed and shown.
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return host.supportFragmentManager.findFragmentByTag("GenericCartFragment") as GenericCartFragment
    }

    @Test
    fun theCartAsksTheServerForItsPageAndShowsTheItemRowsOfTheAnswer() {
        val page = open(GenericCartInitModel(pageId = "cart_18001"))

        assertEquals(listOf("POST gw/cart/generic"), server.requests().drop(firstRequest))
        // Only the first three texts found in the list are compared: the restaurant, the dish, and
        // its quantity and price line.
        assertEquals(listOf("Saravana Bhavan", "Masala Dosa", "1 x \u20b9120"), texts(page.binding!!.recyclerView).take(3))
        assertEquals(5, page.adapter!!.itemCount)
        assertEquals(View.GONE, page.binding!!.shimmerView.visibility)
        assertEquals("the back arrow shows its glyph", page.getString(R.string.icon_font_back), page.binding!!.toolbarArrowBack.text.toString())
        assertEquals("a full page has no close button", View.GONE, page.binding!!.closeButtonContainer.root.visibility)
        assertEquals("the cart button without data shows no blank button or line", emptyList<View>(), blankTexts(page.binding!!.genericCartButton))

        // As a sheet, the page's close button shows the close glyph.
        controller?.destroy()
        // pageType "bottomSheet" switches the page into sheet mode, which brings up the close
        // button container that the full page hides.
        val sheet = open(GenericCartInitModel(pageType = "bottomSheet", pageId = "cart_18001"))
        assertTrue(sheet.binding!!.closeButtonContainer.closeButton.isShown)
        assertEquals("\u2715", sheet.binding!!.closeButtonContainer.closeButton.text.toString())
    }

    @Test
    fun aCartTheServerRefusesShowsItsMessageAndNoRows() {
        // The server refuses this page id, so the message is searched in the dialog's whole window
        // rather than in the empty list.
        val page = open(GenericCartInitModel(pageId = "cart_18002"))

        assertEquals(0, page.adapter!!.itemCount)
        assertEquals(View.GONE, page.binding!!.shimmerView.visibility)
        assertTrue(texts(page.dialog!!.window!!.decorView).contains("This cart is not available"))
    }
}
