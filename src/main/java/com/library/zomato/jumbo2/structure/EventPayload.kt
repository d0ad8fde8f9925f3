package com.library.zomato.jumbo2.structure

import org.json.JSONObject

/**
 * One event as stored and sent: its JSON ({"header": ..., "payload": ...}) and whether the header
 * already carried the device id when it was built.
 */
class EventPayload(val json: JSONObject, val hasDeviceId: Boolean)
