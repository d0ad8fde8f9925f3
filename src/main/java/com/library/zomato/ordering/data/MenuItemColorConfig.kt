package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Colours of a dish row (menu or cart) set by the restaurant's theme. */
data class MenuItemColorConfig(
    @SerializedName("stepper_color_config") @Expose val stepperColorConfig: StepperColorConfig? = null,
    @SerializedName("price_color_config") @Expose val priceColorConfig: PriceColorConfig? = null
) : Serializable
