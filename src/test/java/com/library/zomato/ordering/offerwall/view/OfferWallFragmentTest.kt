package com.library.zomato.ordering.offerwall.view

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.offerwall.data.OfferWallPromoData
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfferWallFragmentTest {

    @Test
    fun theCodeTapCopiesTheCodeAndTheCtaTapRunsItsAction() {
        val seen = ArrayList<String?>()
        val old = ActionClickHelper.actionResolver
        ActionClickHelper.actionResolver = ActionClickHelper.ActionResolver { action, _, _, _, _ -> seen.add(action.actionType); true }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = OfferWallFragment().apply {
                arguments = bundleOf(
                    "promo" to OfferWallPromoData(topContainer = OfferWallPromoData.TopContainer(displayCode = ButtonData().apply { text = "SAVE50" })),
                    "cta" to ButtonData().apply { text = "Order now"; clickAction = ActionItemData("open_menu", null) },
                )
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            fragment.requireView().findViewById<View>(R.id.display_code).performClick()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("SAVE50", clipboard.primaryClip?.getItemAt(0)?.text.toString())

            fragment.requireView().findViewById<View>(R.id.cta).performClick()
            assertEquals(listOf<String?>("open_menu"), seen)
        } finally {
            ActionClickHelper.actionResolver = old
        }
    }
}
