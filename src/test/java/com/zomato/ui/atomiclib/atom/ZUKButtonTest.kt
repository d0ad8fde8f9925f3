/*
 * Checks ZUKButton's loading state and its outlined colour styling through the title and progress
 * views it exposes. Loading is expected to swap the title for the progress view and make the
 * button unclickable. Clearing the loading state restores both.
 */
package com.zomato.ui.atomiclib.atom

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZUKButtonTest {

    @Test
    fun aLoadingButtonShowsOnlyItsLoaderAndTakesNoTapsUntilItIsDone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ZUKButton(activity)
        // Text is set first, so the title has content to hide and then show again.
        button.setButtonPrimaryText("Pay")

        button.setLoadingState(true)
        assertEquals(View.VISIBLE, button.views.progressView.visibility)
        assertEquals(View.GONE, button.views.titleView.visibility)
        assertFalse(button.isClickable)

        button.setLoadingState(false)
        assertEquals(View.GONE, button.views.progressView.visibility)
        assertEquals(View.VISIBLE, button.views.titleView.visibility)
        assertTrue(button.isClickable)
    }

    @Test
    fun anOutlinedPurpleButtonHasPurpleText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ZUKButton(activity)
        button.setButtonPrimaryText("Join")
        // The test name calls type 1 outlined; colorIndex turns the colour name into the index
        // that setButtonColor takes.
        button.setButtonType(1)
        button.setButtonColor(ZUKButton.colorIndex("purple"))
        // For this style the colour is expected on the title text, resolved as the
        // sushi_purple_500 resource.
        assertEquals(ContextCompat.getColor(activity, R.color.sushi_purple_500), button.views.titleView.currentTextColor)
    }
}
