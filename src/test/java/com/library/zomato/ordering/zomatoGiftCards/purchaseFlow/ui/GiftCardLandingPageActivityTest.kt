package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.lib.data.listing.TextTagItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftCardLandingPageActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun thePageLoadsItsRowsAndBuyButton() {
        val activity = Robolectric.buildActivity(GiftCardLandingPageActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(GiftCardLandingPageActivity.TAG) as GiftCardLandingPageFragment
        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val rows = fragment.adapter!!.items.map { (it as TextTagItemData).title?.text }
        assertEquals(listOf("Send a gift card to someone you love", "Cards from \u20b9100 to \u20b910,000"), rows)
        assertEquals(View.VISIBLE, fragment.buttonContainer!!.visibility)
        assertEquals("Buy a gift card", fragment.button!!.text.toString())
    }

    @Test
    fun theToolbarTurnsWhiteOnceTheHeaderScrollsAway() {
        val activity = Robolectric.buildActivity(GiftCardLandingPageActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(GiftCardLandingPageActivity.TAG) as GiftCardLandingPageFragment
        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val appBar = activity.findViewById<AppBarLayout>(R.id.gift_card_landing_app_bar)

        appBar.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppBarStateChangeListener.State.COLLAPSED, fragment.appBarState)
        assertEquals(Color.WHITE, (fragment.toolbarBackground!!.background as ColorDrawable).color)
        assertEquals(Color.BLACK, fragment.actionButton!!.currentTextColor)

        appBar.setExpanded(true, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppBarStateChangeListener.State.EXPANDED, fragment.appBarState)
        assertEquals(Color.TRANSPARENT, (fragment.toolbarBackground!!.background as ColorDrawable).color)
        assertEquals(Color.WHITE, fragment.actionButton!!.currentTextColor)
    }
}
