package com.calvizo.calvizoCommonsKit.base.data

import com.daldelia.quickdelivery.ui.screens.trackOrder.models.InAppReviewData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The quick-delivery tracking page of one order: its status, the map or picture behind it, and
 * [pollingInterval] seconds until the page asks again (none or 0 once the order is over).
 */
data class CrystalResponseV2(
    @SerializedName("header_data") @Expose val headerData: HeaderData? = null,
    @SerializedName("map_data") @Expose val mapData: MapData? = null,
    @SerializedName("delivery_bg") @Expose val deliveryBg: DeliveryBgData? = null,
    @SerializedName("in_app_review") @Expose val inAppReview: InAppReviewData? = null,
    @SerializedName("polling_interval") @Expose val pollingInterval: Long? = null,
) : Serializable
