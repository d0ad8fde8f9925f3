package com.zomato.library.locations.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * An address someone shared, as the server describes it for saving: the header, the address text,
 * the location header row, the editable fields and the save button.
 */
data class SharedAddressResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("header") val header: HeaderData? = null,
    @Expose @SerializedName("location_header") val locationHeader: LocationHeaderV3Data? = null,
    @Expose @SerializedName("fields") val fields: List<AddressField>? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable

/**
 * Answer to saving a shared address; address is the address now saved for the user.
 */
data class SaveSharedAddressResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("address") val address: UserAddress? = null,
) : Serializable
