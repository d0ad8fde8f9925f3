package com.zomato.android.zmediakit.photos.photos.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    private fun open(max: Int, selected: ArrayList<String>) = Robolectric.buildActivity(
        CameraActivity::class.java,
        CameraActivity.newIntent(RuntimeEnvironment.getApplication(), max, selected)
    ).setup().get()

    @Test
    fun takesNoPictureOnceTheLimitIsReached() {
        val camera = open(1, arrayListOf("/files/a.jpg"))
        camera.captureButton!!.performClick()
        assertEquals("You can select up to 1 images", ShadowToast.getTextOfLatestToast())
        assertTrue("no capture was started", camera.captureButton!!.isEnabled)
    }
}
