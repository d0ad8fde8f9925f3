/*
 * Supplies the MQTT client settings used for order tracking. Every value is read at access time
 * rather than stored. The client id is built from the saved app id, and the token comes from the
 * app-wide communicator. No SSL config is given, and automatic reconnection is turned off.
 */
package com.application.zomato.ordertracking

import com.zomato.android.zcommons.init.ZCommonsInit
import com.application.zomato.app.AppCommunicator
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttClientConfig
import com.zomato.mqtt.MqttSslConfig

object CrystalMqttConfig : MqttClientConfig {
    /**
     * The id is the prefix "crystal-" followed by the stored "app_id" preference.
     */
    override val clientId: String
        get() = "crystal-${BasePreferencesManager.getString("app_id", "")}"

    override val sslConfig: MqttSslConfig?
        get() = null

    override val userToken: String
        get() = (ZCommonsInit.communicator as AppCommunicator).getAccessToken()

    override fun shouldAutoReconnect(): Boolean = false

    override fun onDisconnect() = Unit
}
