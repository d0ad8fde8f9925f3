/*
 * Checks how AtomicViewUtils binds ZTextData and IconData to a ZTextView, and how it checks
 * contexts. Binding uses the server colour first and the colorId fallback otherwise, and clears
 * strike-through when rebound. It hides the view with a chosen visibility when text is null or
 * empty, and renders an icon code as its glyph. A finishing activity counts as no valid context.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AtomicViewUtilsTextTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun serverColourWinsAndTheFallbackResourceAppliesWithoutIt() {
        val view = ZTextView(activity)
        // The server colour blue 500 takes precedence over the sushi_grey_700 fallback.
        AtomicViewUtils.setTextData(view, ZTextData.create(22, TextData("Hi", ColorData("blue", "500")), colorId = R.color.sushi_grey_700))
        assertEquals("Hi", view.text.toString())
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_blue_500), view.currentTextColor)

        // Same fallback, but no ColorData in the TextData, so the view now takes the fallback
        // colour.
        AtomicViewUtils.setTextData(view, ZTextData.create(22, TextData("Hi"), colorId = R.color.sushi_grey_700))
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_grey_700), view.currentTextColor)
    }

    @Test
    fun aViewBoundToStruckTextThenToPlainTextIsNoLongerStruck() {
        val view = ZTextView(activity)
        AtomicViewUtils.setTextData(view, ZTextData.create(22, TextData("\u20b9250"), isStrikeThrough = true))
        // Masking with STRIKE_THRU_TEXT_FLAG isolates that one bit, so other paint flags don't
        // affect the check.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        AtomicViewUtils.setTextData(view, ZTextData.create(22, TextData("\u20b9199")))
        // The same view is reused, so the flag must be cleared actively, not just left unset by
        // the new data.
        assertEquals(0, view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }

    @Test
    fun aViewWithoutTextTakesTheAskedVisibility() {
        val view = ZTextView(activity)
        // Null text with no visibility argument is expected to give GONE.
        AtomicViewUtils.setTextData(view, ZTextData.create(22, TextData(null)))
        assertEquals(View.GONE, view.visibility)
        // Empty text with View.INVISIBLE passed gives INVISIBLE, so the argument replaces the GONE
        // default.
        AtomicViewUtils.setTextData(view, ZTextData.create(22, TextData("")), View.INVISIBLE)
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun anIconShowsItsGlyphInItsColour() {
        val view = ZTextView(activity)
        AtomicViewUtils.setIconData(view, IconData("e875", ColorData("white", "500")))
        // The code is given as a hex string; the expected text is that code point as a character.
        assertEquals(String(Character.toChars(0xe875)), view.text.toString())
        // White has no shades, so "white 500" is expected to resolve to the plain sushi_white
        // resource.
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_white), view.currentTextColor)
        // A null code hides the view.
        AtomicViewUtils.setIconData(view, IconData(null))
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun aFinishingActivityIsNoValidContext() {
        assertEquals(activity, AtomicViewUtils.getValidContext(activity))
        // finish() marks the activity as finishing, after which getValidContext is expected to
        // return null.
        activity.finish()
        assertEquals(null, AtomicViewUtils.getValidContext(activity))
    }
}
