package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of a dish row (menu or cart) set by the restaurant's theme. */
data class MenuItemColorConfig(
    @SerializedName("stepper_color_config") @Expose val stepperColorConfig: StepperColorConfig? = null,
    @SerializedName("price_color_config") @Expose val priceColorConfig: PriceColorConfig? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("name_text_color") @Expose val nameTextColor: ColorData? = null,
    @SerializedName("description_text_color") @Expose val descriptionTextColor: ColorData? = null
) : Serializable
