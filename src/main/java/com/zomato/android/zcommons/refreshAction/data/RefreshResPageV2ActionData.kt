package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the restaurant page of [resId] to reload. */
class RefreshResPageV2ActionData(
    @SerializedName("res_id") @Expose var resId: String? = null
) : Serializable
