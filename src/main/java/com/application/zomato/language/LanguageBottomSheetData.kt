package com.application.zomato.language

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the language sheet shows: its title and the languages to pick from. */
class LanguageBottomSheetData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("languages") val languages: List<LanguageData>? = null,
) : Serializable
