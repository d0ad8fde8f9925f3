/*
 * Tests for the page that saves an address someone shared as a link, each run against a fresh stub
 * server that is stopped after every test. A test reaches SaveSharedAddressActivity either by
 * resolving the link through the app's router or directly with createIntent and a hash. It then
 * waits with AppTestKit.idleUntil for the server call and the bound views, taps save, and checks
 * whether the page finishes. SaveSharedAddressRepoProvider.repo lives longer than any one page, so
 * most tests null it first. server.handler and server.route let a test wrap a stubbed endpoint,
 * here to hold its reply on a CountDownLatch.
 */
package com.zomato.library.locations.share

import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theSharedAddressLinkOpensThePageWhoseSaveButtonShowsTheAnswersText() {
        val app = RuntimeEnvironment.getApplication()
        // The link is resolved like any outside VIEW intent, so the test covers whichever activity
        // the manifest routes it to.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("zomato://shared_address?hash=h-office"))
        // resolveActivity returns null when nothing matches, and the !! makes the test fail right
        // here in that case.
        val routerClass = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        // A copy of the link with an explicit component is used so Robolectric builds exactly the
        // resolved class.
        val router = Robolectric.buildActivity(Class.forName(routerClass) as Class<android.app.Activity>, android.content.Intent(link).setClassName(app, routerClass)).setup().get()
        // generateSequence keeps calling nextStartedActivity until it returns null, draining every
        // intent the router started. single fails if zero or more than one of them targets the
        // save page.
        val intent = generateSequence { org.robolectric.Shadows.shadowOf(router).nextStartedActivity }
            .single { it.component?.className == SaveSharedAddressActivity::class.java.name }
        val activity = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        val button = activity.binding!!.saveButton
        // Both conditions are needed because the button label is filled from the server's answer,
        // which arrives after the request.
        AppTestKit.idleUntil { server.requests().any { it.contains("shared") } && button.text.isNotEmpty() }
        assertEquals("Save address", button.text.toString())

        // Saved, the page closes; opened again (same shared address), it stays open with its button.
        val save = activity.binding!!.btnSaveAddress
        assertTrue(save.isShown)
        save.performClick()
        AppTestKit.idleUntil { activity.isFinishing }
        assertTrue("requests: " + server.requests(), activity.isFinishing)
        // Reopening with the same intent checks that the earlier save does not make a new page
        // close itself.
        val again = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        AppTestKit.idleUntil(settle = 500) { again.binding!!.saveButton.text.isNotEmpty() }
        assertFalse(again.isFinishing)
        assertEquals("Save address", again.binding!!.saveButton.text.toString())
    }

    @Test
    fun theFlatTypedBeforeATurnStillShowsAndIsSaved() {
        // The page's repository outlives pages: an earlier test's asks that test's server.
        SaveSharedAddressRepoProvider.repo = null
        val intent = SaveSharedAddressActivity.createIntent(RuntimeEnvironment.getApplication(), "h-office")
        val controller = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup()
        // Each call lays the list out again so the RecyclerView binds its rows, then keeps only
        // the AddressFieldViewHolder children. It reads controller.get() every time, so after
        // recreate it sees the new activity.
        val fields = {
            val rows = controller.get().binding!!.recyclerView
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 2000)
            (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder>()
        }
        AppTestKit.idleUntil(settle = 300) { fields().isNotEmpty() }
        // The shared address's place heads its fields.
        assertTrue(AppTestKit.texts(controller.get().binding!!.recyclerView).toString(), AppTestKit.texts(controller.get().binding!!.recyclerView).contains("Hauz Khas"))
        // Text is typed into the first field before recreate to check that it survives the
        // rebuild.
        fields().first().editText.setText("12B")

        // recreate destroys the activity and builds a new one, as a rotation would.
        controller.recreate()
        // Two hash requests are expected, one from each activity instance.
        AppTestKit.idleUntil(settle = 500) { server.requests().count { it.contains("shared?hash") } == 2 && fields().isNotEmpty() }
        // The expected order is the typed flat, then an empty second field, then the third field's
        // "Office" value.
        assertEquals(listOf("12B", "", "Office"), fields().map { it.editText.text.toString() })
        controller.get().binding!!.btnSaveAddress.performClick()
        AppTestKit.idleUntil { controller.get().isFinishing }

        // The stub's saved list is read over HTTP to confirm that the typed flat reached the saved
        // address subtitle.
        val saved = java.net.URL(server.baseUrl() + "v2/user_address/saved_locations").readText()
        assertTrue(saved, saved.contains("\"entity_subtitle\":\"12B, Hauz Khas, Delhi NCR\""))
    }

    @Test
    fun aSecondSharedAddressShowsNoneOfTheFirstWhileItLoads() {
        SaveSharedAddressRepoProvider.repo = null
        val app = RuntimeEnvironment.getApplication()
        val office = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, SaveSharedAddressActivity.createIntent(app, "h-office")).setup()
        AppTestKit.idleUntil(settle = 10) { office.get().binding!!.recyclerView.childCount > 0 }
        // The first page is fully destroyed, so only longer-lived state could still carry its
        // address.
        office.pause().stop().destroy()

        // The stock handler is kept so the wrapping route below can delegate to it once the latch
        // opens.
        val shared = server.handler("v2/user_address/shared")
        val answer = java.util.concurrent.CountDownLatch(1)
        // Each reply on this route now blocks for up to five seconds, which holds the second page
        // in its loading state.
        server.route("v2/user_address/shared") { r -> answer.await(5, java.util.concurrent.TimeUnit.SECONDS); shared.handle(r) }
        val home = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, SaveSharedAddressActivity.createIntent(app, "h-home")).setup()
        AppTestKit.idleUntil(settle = 10) { server.requests().any { it.contains("hash=h-home") } }
        // The texts are captured while the reply is still held, before countDown releases it.
        val whileLoading = AppTestKit.texts(home.get().window.decorView)
        answer.countDown()
        // The assertion comes after countDown, so the held request is freed even if this check
        // fails.
        assertFalse(whileLoading.toString(), whileLoading.any { it.contains("Office") })
        AppTestKit.idleUntil(settle = 10) { AppTestKit.texts(home.get().window.decorView).contains("Home address was shared with you") }
        home.destroy()
    }

    @Test
    fun aSaveTheServerRefusesShowsItsMessageAndKeepsThePageOpen() {
        SaveSharedAddressRepoProvider.repo = null
        // Every save now answers with a failed status and a message, and the test expects that
        // message as the latest toast.
        server.route("v2/user_address/shared/save") { com.zomato.stubs.Json.obj("status", "failed", "message", "This address can't be saved") }
        val intent = SaveSharedAddressActivity.createIntent(RuntimeEnvironment.getApplication(), "h-office")
        val activity = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
        AppTestKit.idleUntil(settle = 10) { activity.binding!!.recyclerView.childCount > 0 }
        activity.binding!!.btnSaveAddress.performClick()
        AppTestKit.idleUntil(settle = 5) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }

        assertEquals("This address can't be saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anAddressSavedWhileTheAppIsInTheBackgroundTellsItWasSavedWhenTheUserComesBack() {
        SaveSharedAddressRepoProvider.repo = null
        val intent = SaveSharedAddressActivity.createIntent(RuntimeEnvironment.getApplication(), "h-office")
        val controller = Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup()
        AppTestKit.idleUntil(settle = 10) { controller.get().binding!!.recyclerView.childCount > 0 }
        // The stock save handler is kept so the delayed route can still produce the normal answer.
        val save = server.handler("v2/user_address/shared/save")
        val answer = java.util.concurrent.CountDownLatch(1)
        server.route("v2/user_address/shared/save") { r -> answer.await(5, java.util.concurrent.TimeUnit.SECONDS); save.handle(r) }

        controller.get().binding!!.btnSaveAddress.performClick()
        // Save is tapped and the page is then paused, its state saved and stopped, so the reply
        // arrives while the page is in the background.
        controller.pause().saveInstanceState(android.os.Bundle()).stop()
        answer.countDown()
        // The wait reads the repository directly because the stopped page shows nothing. A null
        // repo keeps the condition false until the wait ends.
        AppTestKit.idleUntil { SaveSharedAddressRepoProvider.repo?.saveState?.value == com.zomato.commons.network.LoadState.LOADED }
        // Only after the page returns to the foreground are the "Address saved" toast and the
        // finish expected.
        controller.start().resume()
        AppTestKit.idleUntil(settle = 2) { controller.get().isFinishing }

        assertEquals("Address saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(controller.get().isFinishing)
    }
}
