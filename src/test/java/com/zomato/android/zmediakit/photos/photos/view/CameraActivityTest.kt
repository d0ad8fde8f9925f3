package com.zomato.android.zmediakit.photos.photos.view

import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    private fun open(max: Int, selected: ArrayList<String>?) = Robolectric.buildActivity(
        CameraActivity::class.java,
        CameraActivity.newIntent(RuntimeEnvironment.getApplication(), max, selected)
    ).setup()

    @Test
    fun takesNoPictureOnceTheLimitIsReached() {
        val camera = open(1, arrayListOf("/files/a.jpg")).get()
        assertEquals("Take picture", (camera.captureButton as Button).text.toString())
        camera.captureButton!!.performClick()
        assertEquals("You can select up to 1 images", ShadowToast.getTextOfLatestToast())
        assertTrue("no capture was started", camera.captureButton!!.isEnabled)
    }

    @Test
    fun aFailedPictureIsToldOnceAndNotAgainAfterATurn() {
        // As the chat window's camera button opens the page.
        val controller = open(CameraActivity.DEFAULT_MAX_IMAGE_COUNT, null)
        controller.get().captureButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Could not take the picture. Please try again.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the failure is not told again after the turn", 1, ShadowToast.shownToastCount())
    }
}
