package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Action data that opens the rider tip cart; [defaultTipFlag] says whether the default tip is picked. */
class OpenTipCartAction(
    @Expose @SerializedName("default_tip_flag") val defaultTipFlag: Boolean? = null
) : Serializable
