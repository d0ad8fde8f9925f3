/*
 * Binds a toggle view over a row holding a title and a switch. Checks that binding shows the
 * stored state without calling the listener and that a user tap does call it. A change made while
 * isProgrammaticToggle is set must not call it. The row shows only on sub-tabs named in the data's
 * visibility list.
 */
package com.zomato.android.zcommons.search.goldtoggle

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoldToggleViewTest {

    @Test
    fun onlyUserSwitchesReachTheListenerAndSubTabsDecideVisibility() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity).apply { addView(TextView(activity)); addView(Switch(activity)) }
        val toggle = GoldToggleView(root)
        val switches = ArrayList<Boolean>()

        toggle.bind(
            ToggleData(title = TextData("Gold mode"), isSelected = true, subTabVisibilityList = listOf("dine_out")),
        ) { _, isChecked -> switches.add(isChecked) }
        assertTrue("bound state shows without a listener call", toggle.goldSwitch.isChecked)
        assertEquals("Gold mode", toggle.titleView?.text.toString())
        assertEquals(emptyList<Boolean>(), switches)

        toggle.goldSwitch.performClick()
        assertEquals(listOf(false), switches)

        toggle.isProgrammaticToggle = true
        toggle.toggleSwitch.isChecked = true
        assertEquals(listOf(false), switches)

        // Moving to delivery, which is absent from subTabVisibilityList, hides the root; moving on
        // to dine_out, which is listed, shows it again.
        toggle.onSubTabChanged(null, "delivery")
        assertEquals(View.GONE, root.visibility)
        toggle.onSubTabChanged("delivery", "dine_out")
        assertEquals(View.VISIBLE, root.visibility)
    }
}
