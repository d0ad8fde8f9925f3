/*
 * Opens the camera page with a maximum image count and any already selected paths. With the limit
 * reached, a capture tap only shows a limit toast and leaves the button enabled. With room left, a
 * capture produces a picture. Done then returns it to the opener as a RESULT_OK intent listing its
 * file path.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

    /**
     * Goes through newIntent so the test sets the limit and the selection the same way callers do.
     */
    private fun open(max: Int, selected: ArrayList<String>?) = Robolectric.buildActivity(
        CameraActivity::class.java,
        CameraActivity.newIntent(RuntimeEnvironment.getApplication(), max, selected)
    ).setup()

    @Test
    fun takesNoPictureOnceTheLimitIsReached() {
        // One path already selected against a limit of 1 leaves no room for another picture.
        val camera = open(1, arrayListOf("/files/a.jpg")).get()
        assertEquals("Take picture", (camera.captureButton as Button).text.toString())
        camera.captureButton!!.performClick()
        assertEquals("You can select up to 1 images", ShadowToast.getTextOfLatestToast())
        assertTrue("no capture was started", camera.captureButton!!.isEnabled)
    }

    @Test
    fun aPictureTakenIsReturnedToTheOpenerByDone() {
        // As the chat window's camera button opens the page.
        val camera = open(CameraActivity.DEFAULT_MAX_IMAGE_COUNT, null).get()
        camera.captureButton!!.performClick()
        // Idling the looper lets the capture finish before the toast and the button are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(camera.captureButton!!.isEnabled)

        camera.doneButton!!.performClick()
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val paths = shadowOf(camera).resultIntent.getStringArrayListExtra(CameraActivity.KEY_IMAGE_PATHS)!!
        assertEquals(1, paths.size)
        // Decoding the saved file checks that it holds an image, not just that a path came back.
        assertNotNull("the picture is no image", BitmapFactory.decodeFile(paths[0]))
    }
}
