/*
 * Tests GenericFormBottomSheetViewModel and GenericFormBottomSheet against a StubServer:
 * validation before submit, the handling of a failed submit, the weight split of horizontal bottom
 * buttons, and the error overlay with its retry after a failed load. form() builds a view model
 * loaded directly with two required text fields, name and phone. Because the view model works on
 * those field objects, onTextChanged and the validation results can be read back from them. The
 * failing-submit test swaps the submit route for a throwing handler.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.robolectric.Robolectric
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericFormBottomSheetViewModelTest {

    private lateinit var server: StubServer
    /**
     * A required field with no pattern; the test values below fill it with a name.
     */
    private val name = TextFieldData(id = "name", isOptional = false)
    /**
     * Required, and must match exactly ten digits: "9810012345" passes, "12" fails.
     */
    private val phone = TextFieldData(id = "phone", isOptional = false, validationRegex = "[0-9]{10}")
    /**
     * JUnit creates a new test instance for each test, so these field objects are fresh in every
     * test.
     */
    private val submit = ApiCallActionData(url = "v2/generic_form/submit", postParams = "form_id=call_me_back")

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Wraps field data as a snippet item, the shape the form data's items list takes.
     */
    private fun snippet(data: Any) = SnippetResponseData().apply { snippetData = data }

    /**
     * Loads content from items directly, so building the form makes no fetch.
     */
    private fun form(): GenericFormBottomSheetViewModel {
        val api = RetrofitHelper.createService(GenericFormBottomSheetApi::class.java, CommonsKitInitHelper.getBaseUrl(null))
        return GenericFormBottomSheetViewModel(null, api).apply {
            loadBottomSheetContent(GenericFormBottomSheetData(items = arrayListOf(snippet(name), snippet(phone))))
        }
    }

    @Test
    fun aSubmitTheServerFailsIsToldAndEndsItsLoader() {
        val vm = form()
        // Both values pass validation, so the submit below gets past the field checks and reaches
        // the failing server route.
        vm.onTextChanged(name, "Asha")
        vm.onTextChanged(phone, "9810012345")
        server.route("v2/generic_form/submit") { throw IllegalStateException("down") }
        vm.submit(submit)
        // Polls until the view model posts a toast event.
        AppTestKit.idleUntil { vm.toastEvent.value != null }
        assertEquals(GenericFormBottomSheetViewModel.DEFAULT_ERROR, vm.toastEvent.value?.getContent())
        // The submitting flag goes back to false after the failure, so the loader does not stay
        // on.
        assertEquals(false, vm.submitting.value)
    }

    @Test
    fun aFormWithAWrongFieldIsNotSent() {
        val vm = form()
        vm.onTextChanged(name, "Asha")
        // "12" has two digits, so it fails the ten-digit pattern.
        vm.onTextChanged(phone, "12")
        vm.submit(submit)
        shadowOf(Looper.getMainLooper()).idle()

        // The phone field is marked invalid, and the empty request list shows that nothing was
        // sent.
        assertEquals(false, phone.isValid)
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun theSheetSharesTheWidthBetweenItsHorizontalButtons() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The third argument 0.3f is the weight the right button is expected to get.
        val buttons = GenericBottomSheetData.HorizontalBottomButtons(ButtonData(), ButtonData(), 0.3f)
        val sheet = GenericFormBottomSheet.newInstance(GenericFormBottomSheetData(items = arrayListOf(snippet(name)), horizontalBottomButtons = buttons))
        sheet.show(activity.supportFragmentManager, GenericFormBottomSheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, sheet.horizontalButtonsLinearLayout.visibility)
        // The left button takes the rest: 1 - 0.3 = 0.7.
        assertEquals(0.7f, (sheet.leftBottomButton.layoutParams as LinearLayout.LayoutParams).weight, 0.001f)
        assertEquals(0.3f, (sheet.rightBottomButton.layoutParams as LinearLayout.LayoutParams).weight, 0.001f)
    }

    @Test
    fun aFormTheServerFailsShowsTheErrorOverlayWithItsRetry() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The data has no items, only apiData, so showing the sheet makes it fetch the form.
        val sheet = GenericFormBottomSheet.newInstance(GenericFormBottomSheetData(apiData = ApiCallActionData(url = "v2/generic_form", postParams = "form_id=nope")))
        sheet.show(activity.supportFragmentManager, GenericFormBottomSheet.TAG)
        // Waits until the POST has been recorded and the overlay has moved on from the loader.
        AppTestKit.idleUntil {
            server.requests().any { it.startsWith("POST v2/generic_form") } &&
                sheet.viewModel?.overlayData?.value?.overlayType != NitroOverlayData.OVERLAY_TYPE_LOADER
        }

        // The message lists the recorded requests, so a failure shows what was actually sent.
        assertTrue("requests: " + server.requests(), server.requests().any { it.startsWith("POST v2/generic_form") })
        assertTrue(sheet.gbsOverlay.isShown)
        assertTrue(sheet.gbsOverlay.noContentView.button.isShown)
        assertEquals("Retry", sheet.gbsOverlay.noContentView.button.text.toString())
    }
}
