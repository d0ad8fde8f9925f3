package com.zomato.library.locations.address.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The address form the server asks for: its title, fields and save button.
 */
data class AddressFormResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("fields") val fields: List<AddressField>? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable
