package com.application.zomato.user.profile.viewModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The profile header's data from the server: what a tap on the header does. */
class ProfileHeaderData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
