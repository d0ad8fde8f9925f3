package com.library.zomato.ordering.gifting

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GiftingFragmentTest {

    @Test
    fun aFetchedPageWithoutBannerHidesTheBillboardAndShowsItsBottomButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.pageResponse.value = GiftingPageFetchResponse(bottomButton = ButtonData().apply { text = "Send a gift" })
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, fragment.billBoardLayout.visibility)
        assertEquals("Send a gift", fragment.bottomButton.text.toString())
    }
}
