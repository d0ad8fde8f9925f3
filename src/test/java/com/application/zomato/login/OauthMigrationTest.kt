/*
 * Tests the OAuth token migration that the app's login helper runs, against a stub server shared
 * by the class. migrate raises the in-progress flag, processes a MigrateToken request and polls
 * until the callback clears the flag. One test stores a known access token and expects a
 * zomato_access_token. The other stores an unknown one and expects none, with the flag still
 * cleared.
 */
package com.application.zomato.login

import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OauthMigrationTest {

    companion object {
        // One server for the class: the app's login helper is made once and keeps its base URL.
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** As HomeActivity starts it: the flag is set, the helper runs, the callback clears the flag. */
    private fun migrate() {
        // The flag must be set before process is called, because the wait below ends as soon as it
        // reads false.
        OauthMigrationState.isMigrationInProgress.set(true)
        LoginHelperProvider.getLoginHelper().process(LoginActionRequest.MigrateToken(OauthMigrationCallback()))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s, running the main looper so the callback can clear the
        // flag.
        while (OauthMigrationState.isMigrationInProgress.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aLoggedInSessionGetsItsOauthTokenAndTheMigrationEnds() {
        // The access token is in the at-101- form used for user 101.
        BasePreferencesManager.putString("access_token", "at-101-5f3a")

        migrate()

        assertFalse(OauthMigrationState.isMigrationInProgress.get())
        // The migrated token is stored under zomato_access_token with the zat-101- prefix for the
        // same user.
        assertTrue("requests: " + server.requests(),
            BasePreferencesManager.getString("zomato_access_token", "").startsWith("zat-101-"))
    }

    @Test
    fun anUnknownTokenIsRefusedAndTheMigrationStillEnds() {
        BasePreferencesManager.putString("access_token", "stale")

        migrate()

        assertFalse(OauthMigrationState.isMigrationInProgress.get())
        // The empty default shows that no migrated token was stored.
        assertEquals("", BasePreferencesManager.getString("zomato_access_token", ""))
    }
}
