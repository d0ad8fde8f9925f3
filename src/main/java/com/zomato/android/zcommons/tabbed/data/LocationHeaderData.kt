package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The delivery location at the top of the home screen: its title and subtitle, the image on its
 * left, a tag that fades out after [tagFadeOutTime] ms, and what a screen reader says of it.
 */
class LocationHeaderData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("left_image") @Expose var leftImage: ImageData? = null,
    @SerializedName("should_hide_bottom_dash_line") @Expose var shouldHideBottomDashLine: Boolean? = null,
    @SerializedName("location_tag") @Expose var locationTag: TagData? = null,
    @SerializedName("tag_fade_out_time") @Expose var tagFadeOutTime: Long? = null,
    @SerializedName("content_description") @Expose var contentDescription: String? = null
) : Serializable
