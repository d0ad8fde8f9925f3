package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * The QR scan page's texts: the header over the camera and the bottom sheet in which a code can be
 * typed instead; [sheetExpandedTextField]'s format has one 'X' per code character.
 */
data class ZQrScanPageData(
    @SerializedName("header_title") @Expose val headerTitle: TextData? = null,
    @SerializedName("header_button") @Expose val headerButtonData: List<ButtonData>? = null,
    @SerializedName("sheet_collapsed_title") @Expose val sheetCollapsedTitle: TextData? = null,
    @SerializedName("sheet_collapsed_text_field") @Expose val sheetCollapsedTextField: TextFieldData? = null,
    @SerializedName("sheet_expanded_title") @Expose val sheetExpandedTitle: TextData? = null,
    @SerializedName("sheet_expanded_text_field") @Expose val sheetExpandedTextField: TextFieldData? = null,
    @SerializedName("sheet_expanded_button") @Expose val sheetExpandedButtonData: ButtonData? = null,
) : Serializable
