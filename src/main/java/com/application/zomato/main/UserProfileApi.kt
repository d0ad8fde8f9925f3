/*
 * Declares the profile request of the signed-in user and the Gson models its JSON answer maps
 * onto: UserRepo enqueues getProfile with the stored user id, and ProfileSyncCallback checks
 * status before passing user on to be stored.
 */
package com.application.zomato.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.ExpertSubzone
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/** The signed-in user's profile on the app's server. */
interface UserProfileApi {
    /**
     * The id goes out as the user_id query parameter; the Call is only built here, and the caller
     * decides whether to enqueue or execute it.
     */
    @GET("v2/user/profile")
    fun getProfile(@Query("user_id") userId: Int): Call<UserProfileResponse>
}

/**
 * A "success" status with no user stores nothing, as ProfileSyncCallback only acts when both are
 * present.
 */
class UserProfileResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("user") val user: UserProfile? = null,
) : Serializable

/**
 * All parameters have defaults, so keys missing from the JSON leave null strings and zero counts.
 */
class UserProfile(
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("thumb_image") val thumbImage: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("user_handle") val userHandle: String? = null,
    @Expose @SerializedName("followers_count") val followersCount: Int = 0,
    @Expose @SerializedName("following_count") val followingCount: Int = 0,
    @Expose @SerializedName("cover_image") val coverImage: String? = null,
    @Expose @SerializedName("expertise") val expertise: List<ExpertSubzone>? = null,
) : Serializable
