package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A guided tour step shown over a cart row: which tour it is ([id]), its texts and its button. */
data class TourData(
    @Expose @SerializedName("id") val id: TourType? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
