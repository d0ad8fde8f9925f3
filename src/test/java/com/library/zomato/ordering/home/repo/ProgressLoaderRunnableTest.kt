/*
 * Checks that ProgressLoaderRunnable reads its position from a shared Ref.IntRef each time it
 * runs, not when it is built. With two cards, position 5 is out of range and a run changes
 * nothing. After the ref is set to 1, a run sets showProgressLoader on the second card only.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Data
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressLoaderRunnableTest {

    @Test
    fun setsTheLoaderOfTheCardAtThePositionReadWhenItRuns() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cards = listOf(ResCardV2Type3Data(), ResCardV2Type3Data())
        val adapter = UniversalAdapter(mutableListOf<Any>()).apply { setItems(cards) }
        // An IntRef lets the test change the position after the runnable holds it. Position 5 is
        // past the end of the two-card list.
        val position = Ref.IntRef().apply { element = 5 }
        // With true passed here, the card at the read position ends with showProgressLoader true.
        val runnable = ProgressLoaderRunnable(SnippetInteractionProvider(activity, "home"), position, adapter, true)

        runnable.run()
        assertEquals("an out-of-range position changes nothing", listOf(false, false), cards.map { it.showProgressLoader })

        position.element = 1
        runnable.run()
        // The first card stays false, so only the card at the current position is touched.
        assertEquals(listOf(false, true), cards.map { it.showProgressLoader })
    }
}
