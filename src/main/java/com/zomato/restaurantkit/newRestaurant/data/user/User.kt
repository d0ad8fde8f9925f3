package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.UserCompact
import java.io.Serializable

/**
 * A user as the server lists them (suggested foodies, a review's author): who they are and their
 * counts, and whether the signed-in user follows them. Two instances are the same user when their
 * ids match, so a changed copy finds its place in a list.
 */
class User(
    id: Int = 0,
    name: String? = null,
    thumbImage: String? = null,
    @Expose @SerializedName("followed_by_browser") var followedByBrowser: Boolean = false,
    followersCount: Int = 0,
    reviewsCount: Int = 0,
    @Expose @SerializedName("blogs_count") var blogsCount: Int = 0,
) : UserCompact(id, name, thumbImage, reviewsCount = reviewsCount, followersCount = followersCount), Serializable {

    override fun equals(other: Any?): Boolean = other is User && other.id == id

    override fun hashCode(): Int = id
}
