package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.locations.address.v2.rv.LocationData
import java.io.Serializable

/**
 * A text field of the address form (flat, landmark, complete address...), keyed by identifier.
 */
data class AddressField(
    @Expose @SerializedName("identifier") val identifier: String = "",
    @Expose @SerializedName("text") var text: String = "",
    @Expose @SerializedName("hint") val hint: String? = null,
    @Expose @SerializedName("error_message") val errorMessage: String? = null,
) : LocationData, Serializable {
    override val type: Int
        get() = 2
}
