package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action data of an "add_address" click action: where the address form is opened from and the
 * request code its result comes back under (both written by the tapped row before it runs).
 */
data class AddAddressActionData(
    @Expose
    @SerializedName("source")
    var source: String? = null,
    @Expose
    @SerializedName("activity_request_code")
    var activityRequestCode: Int? = null
) : ActionData, Serializable
