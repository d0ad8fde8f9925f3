package com.zomato.chatsdk.chatuikit.molecules.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** One attachment choice of the chat input: its type (camera, gallery, document...) and icon. */
data class AttachmentIconData(
    @Expose @SerializedName("type") val iconType: String?,
    @Expose @SerializedName("icon") val icon: IconData?
) : Serializable
