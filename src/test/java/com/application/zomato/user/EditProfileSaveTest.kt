/*
 * Checks that saving an edited profile posts the fields to the stub server and closes the edit
 * page, even when the page is recreated or killed while the save is in flight. A helper signs a
 * user in and wraps the server's user-info route so its answer is held by a latch. Each test
 * builds the page and submits before releasing the latch. The stub server is shared by the whole
 * class. The @After step signs out so each test starts from its own sign-in.
 */
package com.application.zomato.user

import android.view.View
import com.application.zomato.main.UserProfile
import com.application.zomato.user.usermanager.UserManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.stubs.UserInfoEndpoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EditProfileSaveTest {

    companion object {
        /**
         * Shared by both tests; started once before the class and stopped once after it.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            AppTestKit.stop(server)
        }
    }

    @After
    fun signOut() {
        // Clears the in-memory user and overwrites the stored token, so the next test's sign-in in
        // the helper is the only one in effect.
        UserManager.user.value = null
        BasePreferencesManager.putString("access_token", "")
    }

    @Test
    fun savingTheEditedProfileSendsTheFieldsAndClosesThePageAlsoWhenTurnedWhileSaving() {
        // The server's answer waits until the page has been turned.
        val turned = CountDownLatch(1)
        // The page is already set up here, with its fields filled from the user that the helper
        // stored.
        val controller = openSignedInWithTheSaveHeldBy(turned)
        val first = controller.get()
        assertEquals("the signed-in user's name", "Asha", first.binding.nameInput.text.toString())
        first.binding.nameInput.setText("Asha Rao")
        first.binding.emailInput.setText("asha@example.com")
        first.binding.submitButton.performClick()
        // The loader stays up because the server's answer is still blocked on the latch.
        assertEquals(View.VISIBLE, first.binding.loader.visibility)

        // Turned before the server answers: the page made again keeps the loader and closes on the answer.
        val page = controller.recreate().get()
        assertEquals(View.VISIBLE, page.binding.loader.visibility)
        turned.countDown()
        // Releasing the latch lets the held request finish; the loop waits until the recreated
        // page reacts by finishing.
        AppTestKit.idleUntil { page.isFinishing }
        // The mobile number is the phone from the helper's UserProfile, sent unchanged because the
        // test did not edit it.
        assertEquals(
            mapOf("name" to "Asha Rao", "mobile" to "9812345678", "email" to "asha@example.com"),
            UserInfoEndpoints.stored(server, "at-7-edit")
        )
        assertEquals(View.GONE, page.binding.loader.visibility)
        assertTrue(page.isFinishing)
        // The saved name is also written to the "username" preference.
        assertEquals("Asha Rao", BasePreferencesManager.getString("username", ""))
    }

    @Test
    fun aPageBroughtBackAfterTheAppWasKilledWhileSavingShowsNoLoaderForTheLostSave() {
        val answer = CountDownLatch(1)
        val controller = openSignedInWithTheSaveHeldBy(answer)
        controller.get().binding.nameInput.setText("Asha Kapoor")
        controller.get().binding.submitButton.performClick()

        // The app is left and killed while the save is out: its answer reaches no page.
        val saved = android.os.Bundle()
        // Follows the lifecycle order of an app that is sent to the background and then killed:
        // state is saved before destroy, so the bundle can rebuild the page later.
        controller.pause().saveInstanceState(saved).stop().destroy()
        answer.countDown()
        // Waits until the server has stored the new name, showing that the save completed even
        // though no live page received its answer.
        AppTestKit.idleUntil(settle = 4) { UserInfoEndpoints.stored(server, "at-7-edit")?.get("name") == "Asha Kapoor" }
        // A new activity built from the same intent and the saved bundle stands in for the page
        // restored after process death.
        val page = Robolectric.buildActivity(EditProfileActivity::class.java, controller.get().intent).setup(saved).get()
        // Runs any work posted during restore before the loader is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(View.GONE, page.binding.loader.visibility)
    }

    /** The edit page of a signed-in user, whose save's answer waits for [latch]. */
    private fun openSignedInWithTheSaveHeldBy(latch: CountDownLatch): ActivityController<EditProfileActivity> {
        BasePreferencesManager.putString("access_token", "at-7-edit")
        UserManager.user.value = UserProfile(id = 7, name = "Asha", phone = "9812345678")
        // Keeps the original handler so the wrapper below can delegate to it.
        val info = server.handler("gw/user/info")
        // Each request waits for the latch, for at most 5 seconds, and then gets the original
        // answer, so a latch that is never counted down only delays the reply.
        server.route("gw/user/info") { request -> latch.await(5, TimeUnit.SECONDS); info.handle(request) }
        val intent = EditProfileActivity.newIntent(RuntimeEnvironment.getApplication(), null)
        return Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup()
    }
}
