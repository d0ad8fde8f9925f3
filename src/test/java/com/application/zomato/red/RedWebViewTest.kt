package com.application.zomato.red

import android.os.Looper
import com.application.zomato.newRestaurant.view.CallbackDispatcher
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedWebViewTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /** Home's web page url opens the membership web page, whose Gold web view loads that url. */
    @Test
    fun homeOpensTheGoldWebPageOnTheUrlItWasGiven() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val url = "http://127.0.0.1/gold/membership"

        CallbackDispatcher(home, 1).onChanged(url)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(RedWebView::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(RedWebView::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<GoldWebViewFragment>().single()
        assertEquals(url, shadowOf(fragment.webView).lastLoadedUrl)
    }
}
