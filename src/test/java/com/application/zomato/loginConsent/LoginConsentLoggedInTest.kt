/*
 * Drives the login consent screen for a logged-in user against a stub server, with the calling app
 * registered in Robolectric's package manager. Each test stores an access token, installs a caller
 * package with one signing certificate, sets that package as the activity's caller and then runs
 * the lifecycle. The tests then poll the main looper until the server's answer has filled in the
 * buttons or the list. The tests cover the consent page and its survival across a recreate, the
 * result each button returns, and the refusal shown when the calling package does not match its
 * client id.
 */
package com.application.zomato.loginConsent

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

@RunWith(RobolectricTestRunner::class)
class LoginConsentLoggedInTest {

    /**
     * A fresh stub server is started before each test and stopped after it, so its recorded
     * requests belong to one test only.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The calling app as the package manager knows it: its package signed with one certificate. */
    private fun installCaller(packageName: String, certificate: String) {
        // SigningInfo has no public constructor, so Robolectric builds it and its shadow is given
        // the certificate.
        val signingInfo = Shadow.newInstanceOf(SigningInfo::class.java)
        val shadow = Shadow.extract<ShadowSigningInfo>(signingInfo)
        shadow.setSignatures(arrayOf(Signature(certificate)))
        // The same certificate is set as the current signature and as the only past signing
        // certificate, so either way of reading it gives one value.
        shadow.setPastSigningCertificates(arrayOf(Signature(certificate)))
        val info = PackageInfo().apply {
            this.packageName = packageName
            this.signingInfo = signingInfo
        }
        // Once installed, the package manager returns this PackageInfo for the package name, which
        // lets the activity look up the caller's certificate.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    @Test
    fun aLoggedInUserAskedByARegisteredAppSeesItsConsentPageWithTheAllowButton() {
        // With a token stored the activity treats the user as logged in and does not cancel at
        // once.
        BasePreferencesManager.putString("access_token", "at-101-5f3a")
        installCaller("com.example.grocer", "30820a1b3c4d")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginConsentActivity::class.java)
            .putExtra("client_id", "grocer-android")
        val controller = Robolectric.buildActivity(LoginConsentActivity::class.java, intent)
        // The calling package has to be set on the bare instance before setup(), because the
        // lifecycle that setup() runs is where the activity reads it.
        shadowOf(controller.get()).setCallingPackage("com.example.grocer")
        val activity = controller.setup().get()

        val button = activity.findViewById<ZButton>(com.application.zomato.R.id.button)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop polls for up to 10 s, sleeping 20 ms and idling the main looper each turn so
        // that results posted from the network thread get delivered. It ends as soon as the button
        // has data.
        while (button.currentData == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertFalse(activity.isFinishing)
        // The recorded requests go into the failure message, so a wrong label shows which calls
        // were made.
        assertEquals("requests: " + server.requests(), "Allow", (button as TextView).text.toString())
        // The first and last adapter rows are the page's heading and its footnote text.
        assertEquals("Continue to Grocer with Zomato", (activity.adapter.items.first() as ZTextData).text)
        assertEquals("You can remove Grocer's access from your Zomato settings", (activity.adapter.items.last() as ZTextData).text)
        assertTrue(button.isEnabled)

        // A turn brings the page back with Allow still on.
        controller.recreate()
        val turned = controller.get().findViewById<ZButton>(com.application.zomato.R.id.button)
        assertEquals("Allow", (turned as TextView).text.toString())
        assertTrue(turned.isEnabled)
    }

    /** The page of the Tickets app, opened for a result as a caller does, once its buttons came. */
    private fun openTicketsConsent(): LoginConsentActivity {
        BasePreferencesManager.putString("access_token", "at-101-5f3a")
        installCaller("com.example.tickets", "308255aa66bb")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginConsentActivity::class.java)
            .putExtra("client_id", "tickets-android")
        val controller = Robolectric.buildActivity(LoginConsentActivity::class.java, intent)
        shadowOf(controller.get()).setCallingPackage("com.example.tickets")
        val activity = controller.setup().get()
        // button2 is the "Not now" button, and it gets its data in the same answer as button.
        waitUntil { activity.button2.currentData != null }
        return activity
    }

    /**
     * On timeout this returns silently, so each caller asserts the condition itself afterwards.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun notNowCancelsAndAllowReturnsTheConsentToTheCaller() {
        val declined = openTicketsConsent()
        // Declining must cancel without the grant call, while allowing must first POST
        // grant-consent and only then return RESULT_OK.
        declined.button2.performClick()
        waitUntil { declined.isFinishing }
        assertTrue(declined.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).resultCode)

        val allowed = openTicketsConsent()
        allowed.button.performClick()
        waitUntil { allowed.isFinishing }
        assertTrue("requests: " + server.requests(), allowed.isFinishing)
        assertTrue(server.requests().contains("POST gw/login-with-zomato/grant-consent"))
        assertEquals(Activity.RESULT_OK, shadowOf(allowed).resultCode)
    }

    @Test
    fun anAppAskingUnderAnotherAppsClientIdIsRefusedWithTheServersMessage() {
        BasePreferencesManager.putString("access_token", "at-101-5f3a")
        // The caller is installed as the tickets package but asks with the grocer client id, so
        // the server refuses the pair.
        installCaller("com.example.tickets", "308255aa66bb")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginConsentActivity::class.java)
            .putExtra("client_id", "grocer-android")
        val controller = Robolectric.buildActivity(LoginConsentActivity::class.java, intent)
        shadowOf(controller.get()).setCallingPackage("com.example.tickets")
        val activity = controller.setup().get()
        // The wait is for any row at all, since an error page has no buttons to wait on.
        waitUntil { activity.adapter.itemCount > 0 }

        val list = activity.findViewById<RecyclerView>(com.application.zomato.R.id.recyclerView)
        // RecyclerView makes its child views only during layout, so an exact 1080×1920 measure and
        // layout is needed before childCount is anything but 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Hidden rows are dropped, so the check below sees only the one message that is shown.
        val shown = (0 until list.childCount).map { list.getChildAt(it) as TextView }.filter { it.visibility == View.VISIBLE }
        assertEquals(listOf("We could not verify Grocer"), shown.map { it.text.toString().trim() })
        assertFalse(activity.isFinishing)
        // The refused page stays open, so it is destroyed here to release it.
        controller.destroy()
    }
}
