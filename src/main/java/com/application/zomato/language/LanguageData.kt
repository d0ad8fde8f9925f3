package com.application.zomato.language

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One language the app can be shown in: its code and its name in English and in itself. */
class LanguageData(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("native_name") val nativeName: String? = null,
) : Serializable
