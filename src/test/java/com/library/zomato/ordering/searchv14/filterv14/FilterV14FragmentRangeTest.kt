/*
 * Checks the range filter in FilterV14Fragment with four options, the second and third applied.
 * The row text reads the first and last applied labels, and drawing the bar puts both thumb labels
 * inside its top edge. A tap at the right end of the bar moves the end thumb to the last option,
 * and the applied flags and selectedEndIndex follow.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterV14FragmentRangeTest {

    @Test
    fun draggingTheRangeEndUpdatesTheRowTextAndTheAppliedOptions() {
        // Keys k1 to k4 with labels ₹1 to ₹4; only options 2 and 3 start applied, so the row reads
        // "₹2 - ₹3".
        val options = (1..4).map { FilterObject.FilterItem(key = "k$it", textData = TextData("₹$it"), isApplied = it == 2 || it == 3) }
        val sheet = FilterV14Fragment().apply {
            filterContainer = FilterObject.FilterContainer(title = TextData("Cost for two"), filterItemList = ArrayList(options))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Added into the activity's content view with commitNow rather than shown as a dialog, so
        // its views exist when the next lines run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, sheet.rangeBarContainer?.visibility)
        assertEquals("Cost for two", sheet.titleTextView?.text.toString())
        assertEquals("₹2 - ₹3", sheet.selectedValueTextView?.text.toString())
        // The thumbs' values are drawn above them, inside the bar (their tops not above its top).
        val tops = mutableMapOf<String, Float>()
        // Draws onto a 1x1 canvas and records each label's top as baseline y plus the paint's
        // ascent, which is negative. A top of 0 or more means the label is not cut off above the
        // bar.
        sheet.rangeBar!!.draw(object : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { tops[text] = y + paint.ascent() }
        })
        assertEquals(setOf("₹2", "₹3"), tops.keys)
        assertTrue(tops.toString(), tops.values.all { it >= 0 })

        val bar = sheet.rangeBar!!
        // A 400x80 layout gives the touch coordinates a meaning. A tap at x 399 sits next to the
        // right edge, and afterwards selectedEndIndex reads 4 and options 2 to 4 are applied.
        bar.layout(0, 0, 400, 80)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events use down time 0, event time 0 and no meta state; a down followed by an
            // up acts as a tap.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 399f, 40f, 0))
        }
        assertEquals("₹2 - ₹4", sheet.selectedValueTextView?.text.toString())
        assertEquals(listOf(false, true, true, true), options.map { it.isApplied })
        assertEquals(4, sheet.selectedEndIndex)
    }
}
