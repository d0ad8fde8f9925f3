package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A message bubble shown over the map (e.g. "Order will be delivered here"), optionally with an
 * error strip above it.
 */
data class MessageData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("error_data") val errorData: ErrorData? = null,
) : Serializable {

    data class ErrorData(
        @Expose @SerializedName("error_text") val errorText: TextData? = null,
        @Expose @SerializedName("bg_color") val errorBgColor: ColorData? = null,
    ) : Serializable
}
