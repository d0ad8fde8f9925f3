package com.zomato.android.zcommons.popups

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/** A popup the server asks a page to show (an unlocked offer...), with the alert it shows. */
class CustomAlertPopupData(
    @SerializedName("alert_data") @Expose var alertData: AlertData? = null
) : Serializable
