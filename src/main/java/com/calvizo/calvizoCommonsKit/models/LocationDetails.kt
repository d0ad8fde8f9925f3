package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

/** A point of an address. */
data class LocationDetails(val latitude: Double, val longitude: Double) : Serializable
