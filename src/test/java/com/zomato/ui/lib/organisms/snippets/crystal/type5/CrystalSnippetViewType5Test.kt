/*
 * Checks a crystal type-5 snippet in two ways. Its subtitle shows only while the bound data is
 * expanded, updated either by refreshView after setExpanded or by refreshExpansion after setting
 * the field. A tap on the snippet passes the parsed click action to the interaction's
 * handleClickAction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalSnippetViewType5Test {

    @Test
    fun theSubtitleShowsOnlyWhileTheSnippetIsExpanded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CrystalSnippetViewType5(activity)
        val data = CrystalSnippetDataType5().apply {
            title = TextData("Delivery partner assigned")
            subtitle = TextData("Ravi will pick up your order")
            expanded = false
        }
        view.setData(data)
        // The subtitle is taken as the snippet's second child view.
        val subtitle = view.getChildAt(1) as TextView
        assertEquals(View.GONE, subtitle.visibility)

        data.setExpanded(true)
        // After the data changes, refreshView redraws from it and shows the subtitle with its
        // text.
        view.refreshView()
        assertEquals(View.VISIBLE, subtitle.visibility)
        assertEquals("Ravi will pick up your order", subtitle.text.toString())

        data.expanded = false
        // The second route: write the field directly, then call refreshExpansion to update the
        // subtitle's visibility.
        view.refreshExpansion()
        assertEquals(View.GONE, subtitle.visibility)
    }

    @Test
    fun aTapOnTheSnippetRunsItsActionThroughTheInteraction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seen = ArrayList<String?>()
        val view = CrystalSnippetViewType5(activity, interaction = object : CrystalSnippetViewType5.Interaction {
            override fun handleClickAction(clickAction: ActionItemData?) { seen.add(clickAction?.actionType) }
            override fun onExpandStateChanged(data: CrystalSnippetDataType5?, expanded: Boolean) {}
        })
        // Parsed from JSON so click_action is filled by its serialized name; its type becomes
        // actionType.
        view.setData(Gson().fromJson("""{"click_action":{"type":"open_order"}}""", CrystalSnippetDataType5::class.java))
        view.performClick()
        assertEquals(listOf("open_order"), seen)
    }
}
