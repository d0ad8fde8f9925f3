/*
 * Binds a filter item to a view holder whose item view is a bare CheckBox, then taps it. The test
 * expects the item to become applied and the interaction to hear onCheckBoxChanged with true,
 * followed by onItemUpdated for the same key. Each callback is recorded as a string, so the
 * assertion checks both the order and the arguments.
 */
package com.zomato.android.zcommons.filters.viewholders

import android.widget.CheckBox
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterItemViewHolderTest {

    @Test
    fun checkingAnOptionAppliesItAndTellsTheSheet() {
        val heard = ArrayList<String>()
        val holder = FilterItemViewHolder(CheckBox(RuntimeEnvironment.getApplication()), object : FilterItemViewHolder.Interaction {
            override fun onCheckBoxChanged(isChecked: Boolean, item: FilterObject.FilterItem) {
                heard.add("changed $isChecked ${item.key}")
            }

            override fun onItemUpdated(item: FilterObject.FilterItem) {
                heard.add("updated ${item.key}")
            }
        })
        val item = FilterObject.FilterItem(key = "rating_4", textData = TextData(text = "Rating 4.0+"))
        // The holder is bound to this item object, so the tap must change this same instance,
        // which the isApplied check reads.
        holder.bind(item)

        (holder.itemView as CheckBox).performClick()

        assertTrue(item.isApplied)
        // "changed" must come before "updated"; the other order would fail this equality.
        assertEquals(listOf("changed true rating_4", "updated rating_4"), heard)
    }
}
