/*
 * Tests LoginHashResponseHandler by sending a real hash login request to a stub server. The
 * handler is enqueued as the call's callback and turns the response into LoginRequestCallback
 * calls. The callback records each outcome in heard and keeps the LoginDetails on success.
 * loginWith waits until the first outcome is heard.
 */
package com.application.zomato.login

import android.os.Looper
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.loginkit.model.LoginDetails
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginHashResponseHandlerTest {

    private lateinit var server: StubServer
    /**
     * Each outcome in order, written as "success" or "error <message> <code>".
     */
    private val heard = mutableListOf<String>()
    private var details: LoginDetails? = null

    private val callback = object : LoginRequestCallback {
        override fun onStart() = Unit
        override fun onLoginSuccess(loginDetails: LoginDetails) {
            details = loginDetails
            heard += "success"
        }
        override fun onError(message: String?, code: Any?, type: String?) {
            heard += "error $message $code"
        }
    }

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun loginWith(hash: String) {
        // The service is built by CommonsKitHelper, so it points at the stub server started in
        // setUp.
        CommonsKitHelper.createService(LoginService::class.java)
            .loginWithHash(hash, "", "", "device-1", true, mapOf("app_version" to "17.1"))
            .enqueue(LoginHashResponseHandler(callback))
        val deadline = System.currentTimeMillis() + 10_000
        // Stops at the first outcome, or after 10 s, running the main looper so callbacks posted
        // there are delivered.
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theHashOfAUsersLoginLinkLogsThatUserIn() {
        // The hash the stub server puts in user 101's login link.
        loginWith("lh" + Integer.toHexString("101:9800000101".hashCode()))

        assertEquals("requests: " + server.requests(), listOf("success"), heard)
        assertEquals(101, details!!.userId)
        // A token beginning at-101- ties the session to user 101.
        assertTrue(details!!.token!!.startsWith("at-101-"))
    }

    @Test
    fun anExpiredHashIsAnErrorWithTheServersMessage() {
        loginWith("lh-stale")

        // The server's message is passed through, and the code is null, which shows as "null" in
        // the recorded string.
        assertEquals(listOf("error This login link has expired. Please log in again. null"), heard)
    }
}
