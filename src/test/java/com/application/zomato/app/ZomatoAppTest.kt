package com.application.zomato.app

import android.content.Context
import android.net.Uri
import androidx.camera.core.g1
import com.application.zomato.routers.DeepLinkRouter
import com.facebook.applinks.AppLinkData
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.application.zomato.di.ConfigModule
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoAppTest {

    private val app = RuntimeEnvironment.getApplication() as ZomatoApp

    @Test
    fun theManifestApplicationStartsAndIsInjectedFromTheSingletonComponent() {
        assertSame(app, ZomatoApp.getInstance())
        val component = app.generatedComponent() as SingletonComponentImpl
        assertSame("one component per process", component, app.generatedComponent())
        assertSame("the singleton binding is cached", component.featureFlagsProvider.get(), app.featureFlags)
        assertSame("the ui library is set up with the application", app, AtomicLibInit.context)
    }

    @Test
    fun featureFlagsReadTheirStoreOnEveryAccess() {
        assertEquals(50L, app.featureFlags.jumboNodeSize)
        assertEquals(600, app.maxRandomDelaySeconds)
        app.getSharedPreferences(ConfigModule.FEATURE_FLAGS_PREFS, Context.MODE_PRIVATE).edit()
            .putLong("jumbo_node_size_for_sync", 20L).putLong("jumbo_max_random_delay_seconds", 30L)
            .putBoolean("should_log_media_size_errors", true).commit()
        assertEquals(20L, app.featureFlags.jumboNodeSize)
        assertEquals(30, app.maxRandomDelaySeconds)
        assertTrue(app.featureFlags.isMediaSizeLoggingEnabled)
    }

    @Test
    fun aDeferredAppLinkOfTheAppsSchemeIsHandedToTheDeepLinkRouter() {
        g1(app).onDeferredAppLinkDataFetched(AppLinkData(Uri.parse("https://example.com/x")))
        assertNull("another scheme is ignored", shadowOf(app).nextStartedActivity)
        g1(app).onDeferredAppLinkDataFetched(AppLinkData(Uri.parse("ExampleApp://menu?res_id=7")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, started.component?.className)
        assertEquals("ExampleApp://menu?res_id=7", started.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }
}
