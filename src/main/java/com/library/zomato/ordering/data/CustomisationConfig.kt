package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How the customisation sheet of a dish looks and behaves, sent with the dish. */
data class CustomisationConfig(
    @SerializedName("should_scroll_out_image") @Expose val shouldScrollOutImage: Boolean? = null,
    @SerializedName("should_increase_sheet_height") @Expose val shouldIncreaseSheetHeight: Boolean? = null,
    @SerializedName("hide_checkout_button") @Expose val hideCheckoutButton: Boolean? = null,
    @SerializedName("snackbar") @Expose val snackbar: Snackbar? = null,
    @SerializedName("bottom_button_snackbar") @Expose val bottomButtonSnackbar: ButtonData? = null,
    @SerializedName("placeholder_image") @Expose val placeholderImage: ImageData? = null,
    @SerializedName("add_new_config") @Expose val menuItemAddNewConfigData: MenuItemAddNewConfigData? = null
) : Serializable {

    /** The strip shown instead of the checkout button when that is hidden. */
    data class Snackbar(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable

    data class MenuItemAddNewConfigData(
        @SerializedName("repeat_customisation_sheet_type_3") @Expose
        val repeatCustomisationSheetType3Data: RepeatCustomisationSheetType3Data? = null
    ) : Serializable

    /** Titles of the add button of the "repeat last customisation" sheet. */
    data class RepeatCustomisationSheetType3Data(
        @SerializedName("update_title") @Expose val updateTitle: String? = null,
        @SerializedName("repeat_title") @Expose val repeatTitle: String? = null
    ) : Serializable
}
