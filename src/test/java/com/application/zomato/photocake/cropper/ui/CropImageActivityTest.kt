/*
 * Drives CropImageActivity from its init model. The gallery picker starts on launch and returns a
 * 400x400 photo; Preview uploads it and triggers a preview on the stub server, turning the right
 * button into Save. Save finishes the page with the preview template. Other tests recreate the
 * activity after the pick, after the preview and after a cancelled change of photo, and check that
 * no picker starts again and the button keeps its state. waitFor idles the main looper in 200 ms
 * steps for at most 20 s.
 */
package com.application.zomato.photocake.cropper.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.zomato.R
import com.application.zomato.photocake.cropper.repo.FetchPreviewPollerResponse
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.text.TextData
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class CropImageActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
    }

    /** Opens the crop page as its intent does; the gallery opens at once and the user picks a 400x400 photo. */
    private fun openAndPickPhoto(): ActivityController<CropImageActivity> {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        ImageIO.write(BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", photo)
        // Positional init model: the two texts are the title and subtitle checked below, and
        // cake-1 comes back as the result's identifier.
        val initModel = CropImageInitModel(
            1.0F, CropImageInitModel.Shape.Rectangle, CropImageInitModel.Size(1750, 1750), CropImageInitModel.Size(100, 100),
            55, TextData("Your photo on the cake"), TextData("Fit the faces inside the frame"), 100, null, "7", "cake-1", "", emptyList(), null, "", 150
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), CropImageActivity::class.java).putExtra("init_model", initModel)
        val controller = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup()
        val activity = controller.get()
        // The picker is started during setup, so it is the next activity started for result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The photo's file Uri comes back as the picked data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The pick is done once the loader is hidden.
        waitFor { activity.findViewById<android.view.View>(R.id.loader_root).visibility != android.view.View.VISIBLE }
        return controller
    }

    @Test
    fun aPickedPhotoIsCroppedUploadedPreviewedAndSaved() {
        val activity = openAndPickPhoto().get()
        val right = activity.findViewById<android.widget.TextView>(R.id.btn_right)
        assertEquals("Preview", right.text.toString())
        // The crop screen's texts are its init model's.
        assertEquals("Your photo on the cake", activity.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals("Fit the faces inside the frame", activity.findViewById<android.widget.TextView>(R.id.tv_subtitle).text.toString())
        // Each text's content, counting its left padding, must start at least 4 dp from the
        // screen's left edge.
        for (id in intArrayOf(R.id.tv_title, R.id.tv_subtitle)) {
            val text = activity.findViewById<android.widget.TextView>(id)
            val at = IntArray(2).also { text.getLocationOnScreen(it) }
            assertTrue("the title's words touch the screen's left edge", at[0] + text.totalPaddingLeft >= 4 * text.resources.displayMetrics.density)
        }

        right.performClick()
        // Preview is done when the button reads Save with no loader, and the server must have seen
        // the trigger POST.
        waitFor { right.text.toString() == "Save" && !activity.findViewById<android.view.View>(R.id.loader_root).isShown }
        assertTrue(server.requests().any { it.startsWith("POST v2/photo_cake/preview/trigger") })

        right.performClick()
        // Save finishes the page at once with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("cake-1", result.getStringExtra("extra_identifier"))
        // The extra defaults to false here, so a missing extra fails the check.
        assertTrue("a saved template is told apart from an unchanged exit", result.getBooleanExtra("extra_data_updated", false))
        val template = result.getSerializableExtra("extra_final_template_details") as FetchPreviewPollerResponse
        // The preview image is served by the stub server under photo_cake/previews/.
        assertTrue(template.previewImageUrl!!.startsWith(server.baseUrl() + "photo_cake/previews/"))
    }

    @Test
    fun turningThePageWithAPickedPhotoOrItsPreviewOpensNoGalleryAgain() {
        val controller = openAndPickPhoto()

        // Recreating after the pick must start no picker; idling lets the restore finish.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
        val right = controller.get().findViewById<android.widget.TextView>(R.id.btn_right)
        assertTrue(right.isShown && right.text.toString() == "Preview")

        right.performClick()
        waitFor { right.text.toString() == "Save" && !controller.get().findViewById<android.view.View>(R.id.loader_root).isShown }
        // After the preview too, the page comes back showing Save.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
        assertEquals("Save", controller.get().findViewById<android.widget.TextView>(R.id.btn_right).text.toString())
    }

    @Test
    fun turningThePageAfterChangePhotoWasClosedOpensNoGalleryAgain() {
        val controller = openAndPickPhoto()
        val right = controller.get().findViewById<android.widget.TextView>(R.id.btn_right)
        right.performClick()
        waitFor { right.text.toString() == "Save" && !controller.get().findViewById<android.view.View>(R.id.loader_root).isShown }

        // Change photo opens the gallery; the user closes it and keeps the preview.
        controller.get().findViewById<android.view.View>(R.id.btn_left).performClick()
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        // A cancelled pick with null data, which must leave the preview in place.
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
        assertEquals("Save", controller.get().findViewById<android.widget.TextView>(R.id.btn_right).text.toString())
    }
}
