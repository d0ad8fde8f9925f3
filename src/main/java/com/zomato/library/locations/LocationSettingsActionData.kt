package com.zomato.library.locations

import java.io.Serializable

/** Stand-in: the action data of a click action that runs the device's location-settings check. */
class LocationSettingsActionData : Serializable
