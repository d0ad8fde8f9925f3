/*
 * Checks how ImageSwipeView sizes its image and reports taps. The width is the screen width minus
 * border and padding, and the height follows the image's aspect ratio. That size is written into
 * the ImageData's dimension interface. A tap on the image passes the bound data to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.app.Activity
import android.content.res.Resources
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageSwipeViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun sizesTheImageToThePaddedScreenWidthAndReportsClicks() {
        var clicked: ZImageViewSnippetTypeData? = null
        val view = ImageSwipeView(activity, listener = object : ImageSwipeView.ImageSwipeListener {
            override fun onImageSnippetClicked(data: ZImageViewSnippetTypeData?) { clicked = data }
        })
        val image = ImageData(aspectRatio = 2f)
        val data = ZImageViewSnippetTypeData(image)

        view.setData(data)

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Border and padding are each counted twice, once for each side.
        val border = activity.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.dimen_point_five) * 2
        val padding = activity.resources.getDimensionPixelSize(com.application.zomato.R.dimen.dimen_12) * 2
        val size = image.imageDimensionInterface!!
        assertEquals(screenWidth - border - padding, size.getWidth())
        // With ratio 2 the height is half the width, truncated after the float division; a width
        // of 1031 px gives 515.
        assertEquals(((screenWidth - (border + padding)) / 2f).toInt(), size.getHeight())

        view.image!!.performClick()
        assertSame(data, clicked)
    }
}
