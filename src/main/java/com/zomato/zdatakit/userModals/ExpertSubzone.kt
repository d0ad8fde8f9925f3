package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * A subzone [user] is an expert of: the subzone's id and name, and the user's id; the subzone's
 * reviews, stats line and photos ([numPhotos] in all), and the hash that names the expertise.
 */
class ExpertSubzone(
    @Expose @SerializedName("user") var user: UserCompact = UserCompact(),
    @Expose @SerializedName("subzone_id") var subzoneId: Int = 0,
    @Expose @SerializedName("subzone_name") var subzoneName: String? = null,
    @Expose @SerializedName("user_id") var userId: Int = 0,
    @Expose @SerializedName("unique_hash") var uniqueHash: String? = null,
    @Expose @SerializedName("reviews_count") var reviewsCount: Int = 0,
    @Expose @SerializedName("stats_string") var statsString: String? = null,
    @Expose @SerializedName("photos") val photos: ArrayList<ZPhotoDetails>? = null,
    @Expose @SerializedName("num_photos") var numPhotos: Int = 0
) : Serializable
