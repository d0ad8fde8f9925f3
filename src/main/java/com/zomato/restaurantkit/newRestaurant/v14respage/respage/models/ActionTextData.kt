/*
 * Holds a title with an optional prefix icon, background colour and border colour, which Gson
 * reads from the JSON keys named in the annotations. Every field is a nullable var that defaults
 * to null, so a missing key leaves null. The class extends BaseTrackingData and so also carries
 * that class's state.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ActionTextData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("prefix_icon") @Expose var prefixIcon: IconData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null
) : BaseTrackingData()
