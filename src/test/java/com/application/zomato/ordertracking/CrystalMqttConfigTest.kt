/*
 * Checks that the Crystal MQTT settings take their client id and user token from the base
 * preferences, and that they turn automatic reconnecting off.
 */
package com.application.zomato.ordertracking

import com.application.zomato.app.AppCommunicator
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrystalMqttConfigTest {

    @Test
    fun signsInWithTheAppsIdAndTheUsersTokenWithoutReconnecting() {
        // The communicator gets the Robolectric application before any preference is written.
        ZCommonsInit.communicator = AppCommunicator(RuntimeEnvironment.getApplication())
        BasePreferencesManager.putString("app_id", "a-42")
        BasePreferencesManager.putString("access_token", "tok-1")

        // The client id is the app id with a crystal- prefix: a-42 gives crystal-a-42.
        assertEquals("crystal-a-42", CrystalMqttConfig.clientId)
        assertEquals("tok-1", CrystalMqttConfig.userToken)
        assertFalse(CrystalMqttConfig.shouldAutoReconnect())
    }
}
