/*
 * Gson-mapped header model read from the JSON key title; Serializable, so it can be put into a
 * Bundle or Intent.
 */
package com.zomato.library.locations.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null
) : Serializable
