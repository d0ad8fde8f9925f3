package com.library.zomato.ordering.orderForSomeOne.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A contact the user adds (or edits, with its [id]) to order for. */
data class AddContactRequestDTO(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("phone")
    @Expose
    val phone: String? = null
) : Serializable
