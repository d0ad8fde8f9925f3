/*
 * Holds a title, a list of PillData, a pill type and a maximum pill text length, all read by Gson.
 * Serializable lets an instance be written into a Bundle or an Intent.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * pillType defaults to 0 when it is omitted, but an explicit JSON null still leaves it null.
 */
data class BlankState(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("pill_data") @Expose val pillData: List<PillData>? = null,
    @SerializedName("pill_type") @Expose val pillType: Int? = 0,
    @SerializedName("pill_text_max_length") @Expose val pillTextMaxLength: Int? = null
) : Serializable
