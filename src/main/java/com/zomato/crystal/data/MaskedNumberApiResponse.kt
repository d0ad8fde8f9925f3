package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The masked phone number to call the restaurant or rider through. */
data class MaskedNumberApiResponse(
    @SerializedName("number") @Expose val number: String? = null,
) : Serializable
