/*
 * Exercises ViewUtils and CommonLib helpers on a live AppCompatActivity. The tests cover
 * dark-colour detection and contrast colour, height and rounded backgrounds on a view, status-bar
 * icon style following the bar colour, and parsing of colour strings from the server.
 */
package com.zomato.ui.android.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun darkColoursGetWhiteContrastAndLightOnesBlack() {
        assertTrue(ViewUtils.isColorDark(Color.parseColor("#1C1C1C")))
        assertFalse(ViewUtils.isColorDark(Color.parseColor("#F8F8F8")))
        assertEquals(Color.WHITE, ViewUtils.getContrastColor(Color.parseColor("#2B3A67")))
        assertEquals(Color.BLACK, ViewUtils.getContrastColor(Color.YELLOW))
    }

    @Test
    fun heightIsSetOnTheLayoutParamsAndBackgroundsAreRounded() {
        val view = View(activity)
        // Added to a FrameLayout at 10 by 10 so the view has layout params for setViewHeight to
        // change.
        activity.setContentView(FrameLayout(activity).apply { addView(view, 10, 10) })
        ViewUtils.setViewHeight(view, 42)
        ViewUtils.setRoundedBackground(8f, Color.RED, view)

        assertEquals(42, view.layoutParams.height)
        assertEquals(8f, (view.background as GradientDrawable).cornerRadius)
    }

    @Test
    fun statusBarIconsFollowTheBarColour() {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // applyStyle runs after the colour is set, so it works from the new bar colour.
        ViewUtils.setStatusBarColor(activity, Color.WHITE)
        StatusBarUtils.applyStyle(activity)
        assertTrue("dark icons on a white bar", controller.isAppearanceLightStatusBars)

        ViewUtils.setStatusBarColor(activity, Color.BLACK)
        StatusBarUtils.applyStyle(activity)
        assertFalse("light icons on a black bar", controller.isAppearanceLightStatusBars)
    }

    @Test
    fun serverColoursParseWithOrWithoutHashAndBadOnesGiveZero() {
        assertEquals(Color.parseColor("#FF5A5F"), CommonLib.parseColor("FF5A5F"))
        // Surrounding spaces are accepted, and the leading hash is optional.
        assertEquals(Color.parseColor("#FF5A5F"), CommonLib.parseColor(" #FF5A5F "))
        // Unparseable and null input both give 0 rather than throwing.
        assertEquals(0, CommonLib.parseColor("not a colour"))
        assertEquals(0, CommonLib.parseColor(null))
    }
}
