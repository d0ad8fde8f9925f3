/*
 * Loads a 400x400 photo into a CropImageView laid out at 400x400 with a 100x100 minimum crop
 * result. It then pinches two fingers from the view's edges to nearly touching. The window
 * reported by the moved listener must stay at least 100 wide and high.
 */
package com.application.zomato.photocake.cropper.cropimageview

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CropImageViewTest {

    /**
     * Builds one event with a pointer per x value, ids 0 upward, all at y 200; the pointer count
     * is xs.size.
     */
    private fun pointers(action: Int, vararg xs: Float): MotionEvent {
        val props = Array(xs.size) { i -> MotionEvent.PointerProperties().apply { id = i } }
        val coords = Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 200f } }
        return MotionEvent.obtain(0, 0, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun pinchingInAFreeWindowStopsAtTheSmallestCrop() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = File(activity.cacheDir, "crop.png")
        ImageIO.write(BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", photo)
        val view = CropImageView(activity)
        activity.setContentView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        view.setImageCropOptions(CropImageOptions(minCropResultWidth = 100, minCropResultHeight = 100))
        var moved: Rect? = null
        // Holds the last window the listener reported, which is the window after the gesture.
        view.setOnSetCropOverlayMovedListener { moved = it }
        view.setImageUriAsync(Uri.fromFile(photo))
        val end = System.currentTimeMillis() + 20_000
        // The image loads asynchronously: the loop waits until a crop can be taken, idling the
        // main looper 100 ms per turn, for at most 20 s.
        while (view.getCroppedImage(2000, 2000) == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        view.onTouchEvent(pointers(MotionEvent.ACTION_DOWN, 0f))
        // Second finger down: pointer index 1 is shifted into the action, so the fingers sit at x
        // 0 and 400.
        view.onTouchEvent(pointers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0f, 400f))
        // Both fingers move to 198 and 202, a 4 px gap, far below the 100 minimum.
        view.onTouchEvent(pointers(MotionEvent.ACTION_MOVE, 198f, 202f))
        view.onTouchEvent(pointers(MotionEvent.ACTION_UP, 198f))

        assertTrue("window is ${moved?.width()} x ${moved?.height()}", moved!!.width() >= 100 && moved!!.height() >= 100)
    }
}
