package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's red (membership) flag in the home data. */
class RedData(
    @SerializedName("is_user_red_enabled") @Expose val isUserRedEnabled: Boolean? = null,
) : Serializable
