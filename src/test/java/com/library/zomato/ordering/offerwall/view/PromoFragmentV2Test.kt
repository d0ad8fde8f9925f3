/*
 * Hosts PromoFragmentV2 in a plain FragmentActivity against StubServer and checks voucher listing,
 * applying a card, typed codes, activity recreation and a failed load. Every test builds the page
 * through host, which stores the controller so tests can recreate the activity. Waits poll the
 * main looper while the stub answers, and the server is stopped after each test.
 */
package com.library.zomato.ordering.offerwall.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.zomato.android.zcommons.legacyViews.editText.PromoEditText
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.promo.cards.VoucherCardVR
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PromoFragmentV2Test {

    private val server = StubServer.startForApp()
    /**
     * This stays null until host runs. Tests that recreate the activity rely on it having been
     * set.
     */
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Waits for at least one listed offer. The failure test calls host directly because its list
     * never fills.
     */
    private fun open(resId: Int, amount: Double): FragmentActivity {
        val activity = host(resId, amount)
        waitUntil { recycler(activity).adapter!!.itemCount > 0 }
        return activity
    }

    private fun host(resId: Int, amount: Double): FragmentActivity {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = PromoFragmentV2().apply {
            // "init_model" carries the restaurant id and the cart amount. The amount decides
            // whether a code fits: with 100.0, WELCOME50 is refused with a shortfall message.
            arguments = Bundle().apply { putSerializable("init_model", PromoActivityIntentModel(resId, amount)) }
        }
        // commitNow attaches the fragment and inflates its view synchronously, so findViewById
        // works straight after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun recycler(activity: FragmentActivity): RecyclerView = activity.findViewById(R.id.recycler_view)

    /**
     * Polls for up to 5 s, sleeping 20 ms and then idling the main looper on each pass so server
     * answers posted to it get handled. A timeout returns silently, leaving the following assert
     * to report the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theRestaurantsOffersAreListedAndTappingOneAppliesItAndClosesThePage() {
        val activity = open(18001, 200.0)
        val list = recycler(activity)
        val adapter = list.adapter as com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
        assertEquals(listOf("WELCOME50", "DOSA20"), adapter.items.map { (it as VoucherCardData).voucher?.voucherCode })
        assertEquals("Apply coupon", activity.findViewById<ZTextView>(R.id.header_title).text.toString())
        // A RecyclerView only binds holders for laid-out positions. Measuring and laying out at
        // 1080×1920 makes position 1 findable instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Position 1 is DOSA20, the second code in the listed order asserted above.
        val holder = list.findViewHolderForAdapterPosition(1) as VoucherCardVR.VoucherCardVH
        assertEquals("Save ₹40 on this order", holder.description.text.toString())
        holder.applyButton.performClick()
        waitUntil { activity.isFinishing }

        // The message carries the last request so a failure shows what was actually sent.
        assertTrue(server.requests().last(), server.requests().last().contains("v2/promos/apply"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTypedCodeTheCartCannotUseShowsTheReasonAndThePageStays() {
        var activity = open(18001, 100.0)
        var field = activity.findViewById<PromoEditText>(R.id.edit_text)
        // The code is typed in lowercase. The message names it in uppercase, while the restored
        // field keeps the lowercase text.
        field.setText("welcome50")
        field.viewHolder.rightAction.performClick()
        waitUntil { field.viewHolder.messageText.visibility == View.VISIBLE }

        assertEquals("Add ₹49 more to use WELCOME50", field.viewHolder.messageText.text.toString())
        assertFalse(activity.isFinishing)
        // A turned page still tells why the code was refused.
        activity = controller!!.recreate().get()
        field = activity.findViewById(R.id.edit_text)
        assertEquals("WELCOME50".lowercase(), field.text.toString())
        assertEquals(View.VISIBLE, field.viewHolder.messageText.visibility)
        assertEquals("Add ₹49 more to use WELCOME50", field.viewHolder.messageText.text.toString())

        // Editing the text is expected to hide the refusal message at once, with no server round
        // trip.
        field.setText("TOIT100")
        assertEquals(View.GONE, field.viewHolder.messageText.visibility)
        // A turned page shows the code its apply sends.
        activity = controller!!.recreate().get()
        field = activity.findViewById(R.id.edit_text)
        assertTrue(field.isShown)
        assertEquals("TOIT100", field.text)
        // The keyboard's action key applies the code too; a field asking for an enter key would get a newline instead.
        val info = EditorInfo()
        val connection = field.viewHolder.inputField.editText.onCreateInputConnection(info)!!
        assertEquals(0, info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        // Sends the field's own action, masked out of imeOptions, the same way a keyboard press
        // would. It should trigger an apply just like the right-hand button.
        connection.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        waitUntil { field.viewHolder.messageText.visibility == View.VISIBLE }
        assertEquals("'TOIT100' is not valid for this restaurant", field.viewHolder.messageText.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aTurnedPagesOffersAnswerToTheNewPageNotTheOldOne() {
        open(18001, 200.0)
        val activity = controller!!.recreate().get()
        // single() fails if recreation left the old fragment alongside the new one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PromoFragmentV2>().single()

        // The view model survives recreation. Its interaction must point at the new fragment,
        // otherwise results would go to the destroyed page.
        assertSame(page, page.viewModel.interaction)
    }

    @Test
    fun aFailedOfferLoadShowsTheErrorOverlayInsteadOfAList() {
        // The stub fails the offers of a restaurant it has no menu for.
        val activity = host(4242, 300.0)
        val overlay = activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
        // Polls the overlay type, since the list stays empty and open's wait would never end.
        waitUntil { overlay.overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }

        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, overlay.overlayType)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(0, recycler(activity).adapter!!.itemCount)
        // The header over the error keeps a back arrow to leave by (its title and subtitle come only with the answer).
        val back = activity.findViewById<TextView>(R.id.toolbar_arrow_back)
        // The message reports the arrow's text and width so a failure shows which of the three
        // conditions broke.
        assertTrue("back arrow '${back.text}' ${back.width} px wide", back.isShown && back.width > 0 && back.text.isNotEmpty())
    }
}
