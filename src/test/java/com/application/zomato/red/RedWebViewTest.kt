/*
 * Opens the Gold web view page with a showcase in its intent model and checks the showcase dialog
 * and its dismissal. The page is started from the model through `RedWebView.newIntent`, and the
 * test idles until the showcase dialog appears and checks its title. It then dismisses the dialog
 * and checks that the Gold web view fragment recorded the dismissal.
 */
package com.application.zomato.red

import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.WebViewIntentModel
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RedWebViewTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the whole class through the home setup of `AppTestKit`, and stopped
            // after the last test.
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /** The page's showcase shows once its image load ends (none here); dismissing it tells the page. */
    @Test
    fun theGoldPageShowsItsShowcaseAndHearsItsDismissal() {
        // A loopback address is used as the page URL, so the test needs no outside network.
        val model = WebViewIntentModel("http://127.0.0.1/gold", showcase = ShowcaseViewObject(title = "Gold is here"))
        val intent = RedWebView.newIntent(RuntimeEnvironment.getApplication(), model)
        val page = Robolectric.buildActivity(RedWebView::class.java, intent).setup().get()
        // The dialog appears asynchronously, so this idles until Robolectric has recorded one.
        AppTestKit.idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Gold is here", dialog.findViewById<TextView>(R.id.showcase_title).text.toString())
        dialog.dismiss()
        // The dismissal reaches the fragment through a posted callback, so the looper is idled
        // before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.filterIsInstance<GoldWebViewFragment>().single().showcaseDismissed)
    }
}
