/*
 * Exercises the QR scanner page against a stub server that resolves table codes to restaurant
 * links. A code reaches the server in one of two ways: by feeding a generated QR bitmap to
 * `scanFrame`, or by typing one character per box and tapping Continue. The tests then check which
 * link is started. They also cover the page's failed load and retry, a code the server does not
 * know, the manual entry sheet across a recreate, and the path from a resolved link through
 * `DeepLinkRouter` to the restaurant page. Camera permission is granted before each activity is
 * built.
 */
package com.application.zomato.qrScanner.view

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QrCaptureActivityTest {

    /**
     * A new server for each test instance; `AppTestKit.stop` shuts it down after each test.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Runs the looper until `condition` holds or 5000 ms pass, then asserts it, so a timeout fails
     * the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /** The scanner opened with camera access, a code typed into its boxes and Continue tapped. */
    private fun openAndContinueWith(code: String): QrCaptureActivity {
        // Camera access is granted before the activity starts, so the scanner opens with the
        // camera rather than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = QrCaptureActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)
        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup().get()
        // The code boxes are built from the page's response, so typing has to wait until all six
        // exist.
        waitFor { activity.codeBoxes.size == 6 }
        // Each box takes a single character, so the code is spread one character per box in order.
        code.forEachIndexed { i, c -> activity.codeBoxes[i].editText.setText(c.toString()) }
        activity.expandedButton!!.performClick()
        return activity
    }

    /**
     * Encodes `text` as a 200 by 200 QR matrix and copies each module into an ARGB bitmap, black
     * for set and white for clear, giving `scanFrame` an image to decode.
     */
    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    @Test
    fun aScannedCodeAndATypedCodeBothOpenWhatTheServerResolvesThemTo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = QrCaptureActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)
        val controller = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup()
        val activity = controller.get()
        // The header title comes from the fetched page, so its text marks the end of the load.
        waitFor { activity.findViewById<ZTextView>(R.id.qr_header_title).text.toString() == "Scan the QR code on your table" }
        assertEquals("Unable to scan?", activity.findViewById<ZTextView>(R.id.qr_collapsed_title).text.toString())
        assertEquals("one box per X of XX-XXXX", 6, activity.codeBoxes.size)

        // A frame is fed to the scanner directly; the decoded text goes to the server for
        // resolution.
        activity.scanFrame(qrBitmap("ZT5678"))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The stub resolves ZT5678 to restaurant 18002, and ZT1234 to 18001 below.
        assertEquals("zomato://restaurant/18002", shadowOf(activity).nextStartedActivity.dataString)

        // Back from the restaurant page, the camera scans again.
        controller.pause().stop().restart().start().resume()
        activity.scanFrame(qrBitmap("ZT1234"))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("zomato://restaurant/18001", shadowOf(activity).nextStartedActivity.dataString)

        "ZT5678".forEachIndexed { i, c -> activity.codeBoxes[i].editText.setText(c.toString()) }
        // A box takes one character: a second one typed into a filled box is refused.
        activity.codeBoxes[5].editText.append("9")
        // The entered code still reads six characters, showing that the append into the filled
        // last box was refused.
        assertEquals("ZT5678", activity.getEnteredCode())
        activity.expandedButton!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("zomato://restaurant/18002", shadowOf(activity).nextStartedActivity.dataString)

        // Back from it, the page is turned: the code's result does not open the restaurant again.
        controller.pause().stop().restart().start().resume()
        // The page is turned after its typed code has already been resolved and acted on.
        controller.recreate()
        // Two `qr/page` requests mean one fetch on the first start and one after the recreate;
        // waiting for both ensures the new activity has rebuilt its boxes.
        waitFor { server.requests().count { it.contains("qr/page") } == 2 && controller.get().codeBoxes.size == 6 }
        shadowOf(Looper.getMainLooper()).idle()
        // No start after the recreate shows that the earlier result is not replayed by the new
        // activity.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorOverlayWhoseRetryLoadsItAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Kept so the working route can be restored before Retry is tapped.
        val page = server.handler("qr/page")
        server.route("qr/page") { throw IllegalStateException("page down") }
        val intent = QrCaptureActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)
        val activity = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup().get()
        val overlay = activity.overlay!!
        // The overlay switches to its no-content type once the failed load is reported.
        waitFor { overlay.overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }

        server.route("qr/page", page)
        overlay.noContentView.button.performClick()
        waitFor { activity.findViewById<ZTextView>(R.id.qr_header_title).text.toString() == "Scan the QR code on your table" }
        // The overlay's type returns to none once the page has loaded.
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NONE, overlay.overlayType)
    }

    @Test
    fun aCodeTheServerDoesNotKnowShowsItsReason() {
        val activity = openAndContinueWith("ZT9999")
        // The reason text comes from the server's answer, so this idles until it appears anywhere
        // in the window.
        AppTestKit.idleUntil { "This code is not linked to any restaurant" in AppTestKit.texts(activity.window.decorView) }
        assertTrue(AppTestKit.texts(activity.window.decorView).contains("This code is not linked to any restaurant"))
        // The camera scans again: a table's code then opens its restaurant.
        activity.scanFrame(qrBitmap("ZT1234"))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun tappingTheCollapsedBoxOpensTheEmptyCodeSheet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = QrCaptureActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)
        val controller = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor { activity.codeBoxes.size == 6 }
        // A character is typed first so the test can check that opening the sheet empties the
        // boxes.
        activity.codeBoxes[0].editText.setText("Z")

        activity.collapsedInputView!!.performClick()

        assertEquals("expanded", activity.inputState)
        // Opening the sheet clears what the first box held before.
        assertEquals("", activity.codeBoxes[0].editText.text.toString())
        assertEquals(View.VISIBLE, activity.manualInputContainer!!.visibility)
        // Once the sheet has faded in, the first box has the focus and the keyboard is up for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(activity.codeBoxes[0].editText.isFocused)
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)

        // Half a code typed, the page is turned: the open sheet still shows it, after the page is fetched again too.
        "ZT1".forEachIndexed { i, c -> activity.codeBoxes[i].editText.setText(c.toString()) }
        // The page is turned with three of six boxes filled.
        controller.recreate()
        val turned = controller.get()
        // Two `qr/page` requests show the page was fetched again after the recreate, and six boxes
        // show it was rebuilt.
        waitFor { server.requests().count { it.contains("qr/page") } == 2 && turned.codeBoxes.size == 6 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("expanded", turned.inputState)
        assertTrue(turned.codeBoxes[2].isShown)
        // The partial code survives both the recreate and the second fetch.
        assertEquals("ZT1", turned.getEnteredCode())
        // Continue stays grey because three characters are short of the six boxes.
        assertEquals("Continue stays greyed for the half code", turned.getColor(R.color.sushi_grey_400), turned.expandedButton!!.getButtonColor())
    }

    @Test
    fun aTableCodesRestaurantLinkOpensThatRestaurantsPageOverTheScanner() {
        val activity = openAndContinueWith("ZT1234")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val link = shadowOf(activity).nextStartedActivity
        // The started link resolves to `DeepLinkRouter`, so the restaurant is reached through the
        // app's link handling.
        assertEquals(DeepLinkRouter::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // The sequence stops at the first null, and `single` requires that the router started
        // exactly one activity.
        val page = generateSequence { shadowOf(router).nextStartedActivity }.single()
        assertEquals(RestaurantActivity::class.java.name, page.component?.className)
        // The restaurant page receives its id 18001 in the dining flow, with an empty third field.
        assertEquals(ResInitModel(18001, ResInitModel.Flow.DINING, ""), page.getSerializableExtra("res_menu_init_model"))
    }
}
