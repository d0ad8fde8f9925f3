package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** List data that carries the server id it is known by. */
interface IdentificationDataProvider {
    val identificationData: IdentificationData?
}

/** The server id of a piece of data. */
data class IdentificationData(
    @SerializedName("id") @Expose val id: String? = null
) : Serializable
