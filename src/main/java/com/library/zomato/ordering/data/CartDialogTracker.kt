package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a dialog's button taps are tracked with; none are unless [isTrackingEnabled]. */
class CartDialogTracker(
    @SerializedName("is_tracking_enabled") @Expose val isTrackingEnabled: Boolean = false,
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("cart_id") @Expose val cartId: String? = null,
    @SerializedName("dialog_type") @Expose val dialogType: String? = null,
    @SerializedName("dialog_title") @Expose val dialogTitle: String? = null,
    @SerializedName("dialog_subtitle") @Expose val dialogSubtitle: String? = null,
    @SerializedName("dialog_message") @Expose val dialogMessage: String? = null
) : Serializable
