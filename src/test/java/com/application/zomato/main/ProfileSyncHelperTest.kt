/*
 * Checks that ProfileSyncHelper's user repository fetches the profile for the stored user id and
 * writes name and phone into preferences, and that a failed answer leaves the stored values as
 * they were. Each test stores a uid, starts a fetch with a ProfileSyncCallback, then waits for the
 * stub server to record the request and for the callback to run on the main looper.
 */
package com.application.zomato.main

import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileSyncHelperTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and helper.
     */
    private val server = StubServer.startForApp()
    private val helper = ProfileSyncHelper(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        server.stop()
        // Clears the base URL system property so it does not carry over into later tests in the
        // same JVM.
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    /**
     * Waits up to 10 s for the count of requests, then another 200 ms so the answer is handled,
     * and finally idles the main looper so the callback runs.
     */
    private fun waitForRequests(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (server.requests().size < count && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSignedInUsersProfileFromTheServerIsStored() {
        // putInt takes the value first and the key second, so this stores 101 under "uid".
        BasePreferencesManager.putInt(101, "uid")

        helper.userRepo.fetch(ProfileSyncCallback(helper))
        waitForRequests(1)

        assertEquals(listOf("GET v2/user/profile?user_id=101"), server.requests())
        assertEquals("Asha Rao", BasePreferencesManager.getString(ProfileSyncHelper.KEY_NAME, ""))
        assertEquals("+919800000101", BasePreferencesManager.getString(ProfileSyncHelper.KEY_PHONE, ""))
    }

    @Test
    fun aFailedAnswerKeepsTheStoredProfile() {
        BasePreferencesManager.putString(ProfileSyncHelper.KEY_NAME, "Stored Name")
        // The stub server's answer for user 77 fails, so the name stored beforehand must survive.
        BasePreferencesManager.putInt(77, "uid")

        helper.userRepo.fetch(ProfileSyncCallback(helper))
        waitForRequests(1)

        assertEquals(listOf("GET v2/user/profile?user_id=77"), server.requests())
        assertEquals("Stored Name", BasePreferencesManager.getString(ProfileSyncHelper.KEY_NAME, ""))
    }
}
