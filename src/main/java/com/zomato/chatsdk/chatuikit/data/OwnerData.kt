package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Who a message or receipt belongs to. */
data class OwnerData(
    val type: OwnerType,
    val clientId: Int?,
    val userId: String?,
    val role: String? = null,
    val name: TextData? = null,
    val profilePic: ImageData? = null,
) : Serializable
