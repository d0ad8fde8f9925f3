package com.zomato.library.locations

import java.io.Serializable

/** The action data of a click action that runs the device's location-settings check. */
class LocationSettingsActionData : Serializable
