/*
 * Checks that the deferred app-link callback starts the deep-link router only for links in the
 * app's own scheme, reading started activities from the application's Robolectric shadow.
 */
package com.application.zomato.app

import android.net.Uri
import androidx.camera.core.AppLinkAndRefreshCallback
import com.application.zomato.routers.DeepLinkRouter
import com.facebook.applinks.AppLinkData
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoAppTest {

    private val app = RuntimeEnvironment.getApplication() as ZomatoApp

    @Test
    fun aDeferredAppLinkOfTheAppsSchemeIsHandedToTheDeepLinkRouter() {
        AppLinkAndRefreshCallback(app).onDeferredAppLinkDataFetched(AppLinkData(Uri.parse("https://example.com/x")))
        // An https link must leave the started-activity queue empty, so a null here means the
        // callback started nothing.
        assertNull("another scheme is ignored", shadowOf(app).nextStartedActivity)
        AppLinkAndRefreshCallback(app).onDeferredAppLinkDataFetched(AppLinkData(Uri.parse("ExampleApp://menu?res_id=7")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started.component?.className)
        // The router receives the link text unchanged under its URI extra, with the query
        // included.
        assertEquals("ExampleApp://menu?res_id=7", started.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }
}
