/*
 * Checks sizing and lookup helpers in ActivityUtils2. setImageSize and setImageDimensions take the
 * height from a dimension resource and set the width from a ratio, with the ImageData's own aspect
 * ratio winning over the default passed in. The rating colours for 1, 3 and 5 are checked, and so
 * are finding the activity behind a wrapped context and getValidActivity returning null once the
 * activity is finishing.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityUtils2Test {

    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun imageSizeTakesTheDimenAsHeightAndTheDataRatioOrTheDefault() {
        // The view starts with 0 x 0 layout params, so the helpers have existing params to write
        // into.
        val view = View(activity).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        val height = activity.resources.getDimensionPixelSize(R.dimen.dimen_12)

        // The data ratio 2 wins over the default 1, so the width is twice the dimen height.
        ActivityUtils2.setImageSize(view, ImageData(aspectRatio = 2f), 1f, R.dimen.dimen_12)
        assertEquals(height, view.layoutParams.height)
        assertEquals(height * 2, view.layoutParams.width)

        // ImageData without a ratio falls back to the default 3 passed in, so the width is three
        // times the height.
        ActivityUtils2.setImageDimensions(view, ImageData(), 3f, R.dimen.dimen_12)
        assertEquals(height * 3, view.layoutParams.width)
    }

    @Test
    fun ratingColoursAndActivityChecks() {
        assertEquals(ColorData("red", "500"), ActivityUtils2.getRatingColor(1))
        assertEquals(ColorData("yellow", "500"), ActivityUtils2.getRatingColor(3))
        assertEquals(ColorData("green", "700"), ActivityUtils2.getRatingColor(5))

        // findActivity has to look through the ContextThemeWrapper to reach the activity.
        assertSame(activity, ActivityUtils2.findActivity(android.view.ContextThemeWrapper(activity, 0)))
        assertSame(activity, ActivityUtils2.getValidActivity(activity))
        activity.finish()
        // After finish, the same activity counts as no longer valid.
        assertNull(ActivityUtils2.getValidActivity(activity))
    }
}
