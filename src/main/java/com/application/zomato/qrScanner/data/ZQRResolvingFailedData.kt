package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import java.io.Serializable

/** Why a scanned or typed code could not be resolved, as the server words it, and the sheet that tells the user. */
data class ZQRResolvingFailedData(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("bottom_sheet") @Expose val bottomSheetData: ZDineBottomSheetData? = null,
) : Serializable
