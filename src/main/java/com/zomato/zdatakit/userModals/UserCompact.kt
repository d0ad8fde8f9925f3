package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user as lists and headers show them: [id] opens their profile; their name, picture, whether
 * they are verified, how many reviews they wrote and how many people follow them.
 */
open class UserCompact(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("thumb_image") var thumbImage: String? = null,
    @Expose @SerializedName("is_verified_user") var isVerifiedUser: Boolean = false,
    @Expose @SerializedName("reviews_count") var reviewsCount: Int = 0,
    @Expose @SerializedName("followers_count") var followersCount: Int = 0
) : Serializable {
    fun get_name(): String? = name

    fun get_thumb_image(): String? = thumbImage
}
