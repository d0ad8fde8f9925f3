/*
 * Drives an overlay, attached as the activity's content, through the data given to setItem. The
 * overlay type picks between a progress bar, a no-content view or hiding the whole overlay. A
 * custom no-content block supplies its own texts. A retry tap goes to a listener carried by the
 * data in preference to the one set on the overlay. JUnit creates a new test instance per test, so
 * each test gets a fresh activity and overlay from the fields.
 */
package com.zomato.android.zcommons.overlay

import android.app.Activity
import android.view.View
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseNitroOverlayTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * setContentView runs inside also, so the field already holds the overlay attached to the
     * activity.
     */
    private val overlay = BaseNitroOverlay<NitroOverlayData>(activity).also { activity.setContentView(it) }

    @Test
    fun overlayTypeDecidesWhatShows() {
        overlay.setItem(NitroOverlayData().apply { overlayType = 2 })
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(View.VISIBLE, overlay.progressBar.visibility)
        assertEquals(View.GONE, overlay.noContentView.visibility)

        // Type 1 with ncvType 0 expects the no-connection texts, and the progress bar shown by the
        // previous call must be hidden again.
        overlay.setItem(NitroOverlayData().apply { overlayType = 1; ncvType = 0 })
        assertEquals(View.GONE, overlay.progressBar.visibility)
        assertEquals(View.VISIBLE, overlay.noContentView.visibility)
        assertEquals("No internet connection", overlay.noContentView.titleView.text.toString())

        overlay.overlayType = 0
        assertEquals("type 0 hides the overlay so the page shows", View.GONE, overlay.visibility)
    }

    @Test
    fun customNoContentShowsItsOwnTextsAndNoButtonWithoutText() {
        // Type -1 marks a caller-defined no-content block; no button text is given, so the test
        // expects the button to be gone.
        val ncv = NoContentViewData().apply { type = -1; title = "Nothing here yet" }
        overlay.setItem(NitroOverlayData().apply { overlayType = 1; noContentViewData = ncv })
        assertEquals("Nothing here yet", overlay.noContentView.titleView.text.toString())
        assertEquals(View.GONE, overlay.noContentView.button.visibility)
    }

    @Test
    fun retryGoesToTheDataListenerBeforeTheOverlayListener() {
        var overlayRetries = 0
        var dataRetries = 0
        overlay.setOverlayClickInterface { overlayRetries++ }

        val data = NitroOverlayData().apply { overlayType = 1 }
        overlay.setItem(data)
        overlay.noContentView.button.performClick()
        assertEquals(1, overlayRetries)

        // Once the data carries its own listener, the second retry raises only dataRetries and
        // leaves overlayRetries at 1.
        data.ncvRefreshClickListener = ClickableListener { dataRetries++ }
        overlay.setItem(data)
        overlay.noContentView.button.performClick()
        assertEquals(1, dataRetries)
        assertEquals(1, overlayRetries)
        assertSame(data, overlay.data)
    }
}
