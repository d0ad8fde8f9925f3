/*
 * Checks that an accordion view holder keeps its open or closed state in the bound data. Toggling
 * flips both the data flag and the content view's visibility, and a later bind restores whatever
 * the data says.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.app.Activity
import android.view.View
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccordionType5ViewHolderTest {

    @Test
    fun togglingOpensAClosedAccordionAndKeepsTheStateInItsData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = AccordionType5ViewHolder(AccordionTextView(activity))
        val data = AccordionSnippetDataType5()
        holder.bind(data)
        // Fresh data starts closed, so binding hides the content.
        assertEquals(View.GONE, holder.view.contentView.visibility)

        holder.toggleExpandState()
        // The toggle writes into the bound data object itself, which is what lets the rebind below
        // keep the accordion open.
        assertEquals(true, data.isExpanded)
        assertEquals(View.VISIBLE, holder.view.contentView.visibility)

        holder.bind(data)
        assertEquals("a rebind keeps it open", View.VISIBLE, holder.view.contentView.visibility)
        holder.toggleExpandState()
        assertEquals(View.GONE, holder.view.contentView.visibility)
    }
}
