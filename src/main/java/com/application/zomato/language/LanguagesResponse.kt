package com.application.zomato.language

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The languages offered in the user's city. */
class LanguagesResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("languages") val languages: List<LanguageData>? = null,
) : Serializable
