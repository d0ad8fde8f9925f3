/*
 * Gson maps the sheet's background and a nested checkout bar config; every field defaults to null,
 * so a missing key leaves that colour unset.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of the item customisation sheet and of its checkout bar. */
data class CustomisationBottomSheetColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("checkout_view_color_config") @Expose val checkoutViewColorConfig: CheckoutViewColorConfig? = null
) : Serializable {

    /**
     * Its "bg_color" is read inside the nested object, apart from the sheet's.
     */
    data class CheckoutViewColorConfig(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("stepper_color_config") @Expose val stepperColorConfig: StepperColorConfig? = null
    ) : Serializable
}
