package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

/** An address the user picked: its id (-1 when unsaved), point, label, place name and zip code. */
data class UserAddress(
    val id: Int,
    val locationDetails: LocationDetails,
    val label: String,
    val locationName: String?,
    val zipcode: String?,
    val customAddressTag: String? = null
) : Serializable
