package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A voice note of delivery instructions for an address; [uploadUrl] is set once it is uploaded. */
data class LocationAudioData(
    @Expose @SerializedName("upload_url") var uploadUrl: String? = null
) : Serializable
