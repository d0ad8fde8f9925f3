/*
 * Tests LoginRepository.skipLogin against a stub server shared by the class. The test gives the
 * app a version name, calls skipLogin with a callback that records its start and outcome, and
 * polls until two events are heard. It expects a guest token derived from that version.
 */
package com.application.zomato.login

import android.os.Looper
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    companion object {
        // One server for the class: the repository makes its service once and keeps its base URL.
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

    @Test
    fun skippingLoginGetsAGuestTokenForTheAppVersion() {
        // The version the installed app reports (the test manifest names none).
        val app = RuntimeEnvironment.getApplication()
        // Sets the versionName on the package info that Robolectric's package manager returns for
        // this app.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "17.1"
        val heard = mutableListOf<String>()
        LoginRepository.skipLogin(object : SkipLoginCallback {
            override fun onStart() {
                heard += "start"
            }
            override fun onSkipLoginSuccess(token: String) {
                heard += "token $token"
            }
            override fun onError(message: String?, code: Any?, type: String?) {
                heard += "error $type"
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for two events, the start and one outcome, for up to 10 s.
        while (heard.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("requests: " + server.requests(), "start", heard.first())
        // The token is "guest-" plus the hex of "17.1".hashCode(), which ties it to the version
        // set above.
        assertEquals("token guest-" + Integer.toHexString("17.1".hashCode()), heard[1])
    }
}
