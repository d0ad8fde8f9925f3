package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's ask to show the store's in-app review prompt once the order is delivered. */
data class InAppReviewData(
    @SerializedName("should_show") @Expose val shouldShow: Boolean? = null,
) : Serializable
