package com.zomato.android.zcommons.referralScratchCard

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferralScratchCardFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theRewardsPageLoadsItsScratchCardsAndHidesTheShimmer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReferralScratchCardFragment.newInstance("source=profile")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 5000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(server.requests().single().contains("v2/referral/scratch_cards?source=profile"))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as SnippetHeaderType4View
        assertEquals("Rs 50 cashback: scratched", first.currentData?.title?.text)
        assertEquals(2, fragment.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.referralFragmentNitroOverlay.visibility)
    }

    @Test
    fun thePageIsReadyOnceItsListIsLaidOut() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReferralScratchCardFragment.newInstance("source=profile")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertFalse(fragment.isReady)

        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.isReady)
    }
}
