package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The show's poster and the tracking sent when its first video is played. */
data class TvShowDetailHeaderData(
    @SerializedName("image") @Expose val headerImageData: ImageData? = null,
    @SerializedName("tracking_data") @Expose val trackingDataList: List<TrackingData>? = null,
    @SerializedName("clever_tap_tracking_data") @Expose val clevertapTrackingDataList: List<TrackingData>? = null
) : Serializable
