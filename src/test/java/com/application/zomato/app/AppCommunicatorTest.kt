/*
 * Exercises click actions from the commons layer against a stub server, using the handler the app
 * registers at start. The first test follows a live-listing deep link through DeepLinkRouter into
 * GenericListingActivity, opens the call-back form from the page's bottom button and checks its
 * layout and validation. It then submits the form, expecting exactly one POST, a thanks toast and
 * the sheet to close. The second test sends a deeplink action through the registered handler and
 * expects an intent that resolves to DeepLinkRouter. idleUntil bridges the stub server's
 * background work and the paused main looper.
 */
package com.application.zomato.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.google.gson.Gson
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormTextFieldVR
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Click actions of the commons layer resolve through the handler the app sets at start. */
@RunWith(RobolectricTestRunner::class)
class AppCommunicatorTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        // Clearing the base-URL property keeps a stopped server's address from leaking into later
        // tests in the same JVM.
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    /**
     * Builds an ActionItemData from inline JSON so the tests can feed the handler the same shape a
     * server response would.
     */
    private fun action(json: String) = Gson().fromJson(json, ActionItemData::class.java)

    /**
     * Runs the main looper and sleeps 20 ms per round so network threads can make progress. If the
     * condition is still false after 10 s of wall-clock time, it throws an AssertionError carrying
     * the given message.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theLivePagesCallMeBackButtonOpensTheFormWhichSubmitsWhatIsTyped() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://generic_listing?category=live"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // The router's next started intent builds the listing activity; visible() attaches the
        // window so isShown can become true.
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, shadowOf(router).nextStartedActivity).setup().visible().get()
        val listing = activity.supportFragmentManager.findFragmentByTag(GenericListingFragment::class.java.simpleName) as GenericListingFragment
        idleUntil("the page's button was not shown") { listing.bottomButton!!.isShown }
        listing.bottomButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(GenericFormBottomSheet.TAG) as GenericFormBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.form_recycler_view)
        // Two child rows are the form's name and number fields, which field(0) and field(1) rely
        // on.
        idleUntil("the form's fields were not shown") { list.childCount == 2 }
        assertEquals("Call me back", sheet.title.text.toString())
        val margins = sheet.contentContainer!!.layoutParams as ViewGroup.MarginLayoutParams
        // A bottom margin as large as the screen height would push the form's content out of view.
        assertTrue("the form's content sat off screen", margins.bottomMargin < list.resources.displayMetrics.heightPixels)
        fun field(i: Int) = (list.getChildViewHolder(list.getChildAt(i)) as GenericFormTextFieldVR.ViewHolder).editText
        val label = (list.getChildViewHolder(list.getChildAt(0)) as GenericFormTextFieldVR.ViewHolder).title
        val at = IntArray(2).also { label.getLocationOnScreen(it) }
        // The label's x position on screen must be at least 4 dp, converted to pixels through the
        // display density.
        assertTrue("the field's title touches the screen's left edge", at[0] >= 4 * label.resources.displayMetrics.density)

        fun error(i: Int) = (list.getChildViewHolder(list.getChildAt(i)) as GenericFormTextFieldVR.ViewHolder).inputLayout.error?.toString()
        // Five digits is enough to show the length error while typing, before any submit.
        field(1).setText("98100")
        assertEquals("Please enter a 10-digit number", error(1))
        // The name left empty: a tap sends nothing and tells what is missing.
        sheet.bottomButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please tell us your name", error(0))
        // The rejected tap must not have reached the server.
        assertEquals(0, server.requests().count { it.startsWith("POST v2/generic_form/submit") })
        field(0).setText("Asha")
        field(1).setText("9810012345")
        // Once a name is typed, its field's error clears without another tap.
        assertEquals(null, error(0))
        assertTrue(sheet.bottomButton.isEnabled)
        assertTrue(sheet.bottomButton.isShown)
        assertEquals(activity.getColor(R.color.sushi_red_500), sheet.bottomButton.getButtonColor())
        sheet.bottomButton.performClick()

        // The toast text comes from the server's answer, so the wait covers the round trip.
        idleUntil("no answer to the submit") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Thanks Asha, we will call you on 9810012345", ShadowToast.getTextOfLatestToast())
        // Exactly one submit POST in total, which proves the earlier rejected tap sent nothing; on
        // failure, the message lists every request.
        assertEquals("requests: " + server.requests(), 1, server.requests().count { it.startsWith("POST v2/generic_form/submit") })
        idleUntil("the form stayed open") { !sheet.isAdded }
    }

    @Test
    fun aDeeplinkActionOpensTheAppsLinkRouter() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // getHandler(null) returns the app's registered handler; !! fails the test if none is
        // registered.
        ClickActionHandlerRegistry.getHandler(null)!!
            .handleClickAction(action("""{"type":"deeplink","data":{"url":"zomato://lang"}}"""), activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("zomato://lang", started.dataString)
        // Resolving through the package manager checks that the manifest sends the started intent
        // to DeepLinkRouter.
        assertEquals(DeepLinkRouter::class.java.name, activity.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
    }
}
