package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A Lottie (or shimmer) animation sent in place of, or on top of, an image: its url, size (width
 * and height as whole-number strings), how
 * often it repeats, an image to show when it can't play, and actions to run when it is dismissed;
 * [imageName] names a bundled animation instead of the url, and [animate] false shows its last frame.
 */
data class AnimationData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("width") @Expose val width: String? = null,
    @SerializedName("height") @Expose val height: String? = null,
    @SerializedName("height_ratio") @Expose val heightRatio: Float? = null,
    @SerializedName("repeat_count") @Expose val repeatCount: Int? = null,
    @SerializedName("should_not_repeat") @Expose val shouldNotRepeat: Boolean? = null,
    @SerializedName("repeat") @Expose val repeat: Boolean? = null,
    @SerializedName("duration_per_step") @Expose val durationPerStep: Double? = null,
    @SerializedName("fallback_image") @Expose val fallbackImage: ImageData? = null,
    @SerializedName("dismiss_actions") @Expose val dismissActionList: List<ActionItemData>? = null,
    @SerializedName("image_name") @Expose val imageName: String? = null,
    @SerializedName("animate") @Expose val animate: Boolean? = null
) : Serializable {

    /** The animation at [animationUrl]; taken by name. */
    constructor(animationUrl: String?) : this(url = animationUrl)

    /** How often Lottie repeats it: the sent count, or forever (-1). */
    val repeatCountValue: Int
        get() = if (shouldNotRepeat == true) 0 else repeatCount ?: -1

    /** Whether there is an animation to play. */
    fun shouldPlayLottie(): Boolean = !url.isNullOrBlank()
}
