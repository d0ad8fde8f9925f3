/*
 * Robolectric test of LoadingErrorOverlay as setData switches one overlay from an ERROR state to a
 * LOADING state, checking the loader, message and button after each change.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadingErrorOverlayTest {

    @Test
    fun anErrorShowsItsMessageAndRetryAndLoadingShowsOnlyTheLoader() {
        val overlay = LoadingErrorOverlay(RuntimeEnvironment.getApplication())
        var retried = false

        // In ERROR the loader is hidden, the message shows its text, and the button runs the
        // lambda passed in LoadingErrorStateData.
        overlay.setData(LoadingErrorOverlayDataType(LoadingErrorState.ERROR,
            stateData = LoadingErrorStateData("Could not load", "Retry") { retried = true }))
        assertEquals(View.GONE, overlay.loader.visibility)
        assertEquals("Could not load", overlay.messageView.text.toString())
        overlay.button.performClick()
        assertTrue(retried)

        // LOADING gets the same message and button data and still hides both, so the state, not
        // the data, decides what is visible.
        overlay.setData(LoadingErrorOverlayDataType(LoadingErrorState.LOADING,
            stateData = LoadingErrorStateData("Could not load", "Retry") {}))
        assertEquals(View.VISIBLE, overlay.loader.visibility)
        assertEquals(View.GONE, overlay.messageView.visibility)
        assertEquals(View.GONE, overlay.button.visibility)
    }
}
