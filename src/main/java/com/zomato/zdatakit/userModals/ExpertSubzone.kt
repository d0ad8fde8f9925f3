package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A subzone [user] is an expert of: the subzone's id and name, and the user's id. */
class ExpertSubzone(
    @Expose @SerializedName("user") var user: UserCompact = UserCompact(),
    @Expose @SerializedName("subzone_id") var subzoneId: Int = 0,
    @Expose @SerializedName("subzone_name") var subzoneName: String? = null,
    @Expose @SerializedName("user_id") var userId: Int = 0
) : Serializable
