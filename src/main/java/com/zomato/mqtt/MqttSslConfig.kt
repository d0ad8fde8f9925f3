package com.zomato.mqtt

/** SSL settings of an MQTT client; a [MqttClientConfig] without one connects in plain TCP. */
interface MqttSslConfig
