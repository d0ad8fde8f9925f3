/*
 * Builds GoldThankYouFragment from a model with two buttons, each carrying its own deep link, and
 * hosts it in a bare FragmentActivity. Clicking the second button must start a view intent for the
 * second link, not the first.
 */
package com.application.zomato.red.thankyoupage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldThankYouButton
import com.application.zomato.gold.newgold.cart.models.GoldThankYouModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoldThankYouFragmentTest {

    @Test
    fun theSecondButtonOpensItsOwnDeeplink() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = GoldThankYouModel(
            actionButton = GoldThankYouButton("Explore", "zomato://gold_plan"),
            actionButton2 = GoldThankYouButton("Order now", "zomato://menu")
        )
        val fragment = GoldThankYouFragment.newInstance(model)
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView() as RecyclerView
        // The list is measured and laid out by hand at 1080x1920 so that getChildAt(0) has a row
        // to click. Idling the main looper then runs any work posted during binding.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        list.getChildAt(0).findViewById<android.view.View>(R.id.button2).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("zomato://menu"), started.data)
    }
}
