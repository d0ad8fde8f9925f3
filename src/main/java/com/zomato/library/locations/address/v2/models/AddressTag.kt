package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A label an address can be saved under (Home, Work, Other...); default tags are always shown,
 * the others only once the tag list is expanded.
 */
data class AddressTag(
    @Expose @SerializedName("identifier") val identifier: String = "",
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("default") private val isDefault: Boolean? = null,
) : Serializable {
    fun getDefault(): Boolean = isDefault == true
}
