package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user as lists and headers show them; [id] opens their profile. */
class UserCompact(
    @Expose @SerializedName("id") var id: Int = 0
) : Serializable
